/*
 * Replacement for the vendor's backend server (see BackendServer): one feedback entry as
 * app/feedback stored it.
 */
package standin.backend;

public final class Feedback {
    public final String title;
    public final String note;
    public final String contact;

    Feedback(String title, String note, String contact) {
        this.title = title;
        this.note = note;
        this.contact = contact;
    }
}
