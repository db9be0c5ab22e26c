// Replacement for Transferee's TransferConfig: what the full-screen viewer shows (image URLs, start
// position, counter, image loader) and the RecyclerView whose thumbnails it opens from.
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {
    List<String> sourceUrls = new ArrayList<>();
    NumberIndexIndicator indexIndicator;
    GlideImageLoader imageLoader;
    boolean justLoadHitPage;
    boolean scrollingWithPageChange;
    RecyclerView recyclerView;
    int imageId;
    int position;

    public static Builder build() {
        return new Builder();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public List<String> getSourceUrlList() {
        return sourceUrls;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setListData(List<String> urls) {
            config.sourceUrls = new ArrayList<>(urls);
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        public Builder setImageLoader(GlideImageLoader loader) {
            config.imageLoader = loader;
            return this;
        }

        public Builder enableJustLoadHitPage(boolean enable) {
            config.justLoadHitPage = enable;
            return this;
        }

        public Builder enableScrollingWithPageChange(boolean enable) {
            config.scrollingWithPageChange = enable;
            return this;
        }

        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
