/*
 * Replacement for the vendor's backend server (see BackendServer): the permissions one share
 * grants (permission1..7, 1 granted, 0 not), who granted them, and for a QR share code, the
 * cameras it offers.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;

public final class SharePermission {
    public final String initiator;
    public final int[] permissions = new int[7];
    public final List<String> iotIds = new ArrayList<>();

    public SharePermission(String initiator) {
        this.initiator = initiator;
    }
}
