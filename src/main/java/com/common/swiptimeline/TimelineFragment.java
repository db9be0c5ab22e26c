/*
 * Shows a vertical list of groups, each row holding its own horizontal list of cards. setData
 * sorts a copy of the entries and cuts it into runs of equal date keys. GroupAdapter binds one run
 * per row and hands it to that row's ItemAdapter, which binds the cards and sends clicks to the
 * listeners. Groups, group type, listeners and image engine are fields read at bind time, so
 * changes show only after a notify.
 */
package com.common.swiptimeline;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.R;
import com.common.databinding.HorizontalTimelineLayoutBinding;
import com.common.databinding.SwipeTimelineFragmentBinding;
import com.common.databinding.VerticalTimelineLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 时间轴：把 {@link TimelineObject} 按时间分组（最新的在前），每组一行，组内的图片可左右滑动。
 * 点击或长按图片回调 {@link TimelineObjectClickListener}。
 * Data, listeners and the image loader may be set before the view exists.
 */
public class TimelineFragment extends Fragment {

    /**
     * Each inner list is one group with its newest entry first. The groups also run newest first,
     * because they are cut in order from one sorted list.
     */
    private final List<ArrayList<TimelineObject>> groups = new ArrayList<>();
    private final List<TimelineObjectClickListener> clickListeners = new ArrayList<>();
    /**
     * One adapter for the fragment's life, so setData called before onCreateView still fills it,
     * and each new RecyclerView picks it up.
     */
    private final GroupAdapter groupAdapter = new GroupAdapter();
    /**
     * Also read at bind time for the header text, so it must match the pattern the groups were cut
     * by; setData updates both together.
     */
    private TimelineGroupType groupType = TimelineGroupType.DAY;
    private ImageLoadEngine imageLoadEngine;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SwipeTimelineFragmentBinding binding = SwipeTimelineFragmentBinding.inflate(inflater, container, false);
        // The data lives in fields rather than in the view, so a recreated view shows the same
        // groups.
        binding.rvVerticalTimeline.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.rvVerticalTimeline.setAdapter(groupAdapter);
        return binding.getRoot();
    }

    /**
     * Replaces the entries. They are sorted newest first and split into groups by the type.
     */
    public void setData(ArrayList<TimelineObject> timelineObjects, TimelineGroupType type) {
        // A null type falls back to DAY, the only constant TimelineGroupType declares.
        groupType = type == null ? TimelineGroupType.DAY : type;
        // Sorting a copy leaves the caller's list untouched; a null list yields no groups.
        ArrayList<TimelineObject> sorted = new ArrayList<>();
        if (timelineObjects != null) {
            sorted.addAll(timelineObjects);
        }
        Collections.sort(sorted, new Comparator<TimelineObject>() {
            @Override
            public int compare(TimelineObject o1, TimelineObject o2) {
                // Arguments are reversed to get descending order, and Long.compare avoids the
                // overflow that subtracting timestamps could cause.
                return Long.compare(o2.getTimestamp(), o1.getTimestamp());
            }
        });
        groups.clear();
        // Uses the default time zone, so two entries an hour apart across local midnight fall into
        // different DAY groups.
        SimpleDateFormat format = new SimpleDateFormat(groupType.getPattern());
        String lastKey = null;
        for (TimelineObject object : sorted) {
            String key = format.format(new Date(object.getTimestamp()));
            // Sorting puts equal keys next to each other, so comparing with the previous key is
            // enough. Example: keys A, A, B give groups [1st, 2nd] and [3rd].
            if (!key.equals(lastKey)) {
                groups.add(new ArrayList<TimelineObject>());
                lastKey = key;
            }
            // lastKey starts null and a formatted key is never null, so a group always exists
            // before the first add.
            groups.get(groups.size() - 1).add(object);
        }
        // Rebuilds every row; before the view exists no RecyclerView is attached, so only the
        // stored groups change.
        groupAdapter.notifyDataSetChanged();
    }

    public void addOnClickListener(TimelineObjectClickListener listener) {
        // contains uses equals, so adding the same listener twice registers it only once.
        if (listener != null && !clickListeners.contains(listener)) {
            clickListeners.add(listener);
        }
    }

    public void setImageLoadEngine(ImageLoadEngine engine) {
        this.imageLoadEngine = engine;
        // Redraws so that cards already on screen load their images with the new engine.
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the timeline from the entries last given to setData.
     */
    public void notifyDataSetChanged() {
        // Use after changing entries in place. It neither re-sorts nor regroups, so an entry whose
        // timestamp changed keeps its old group until setData runs again.
        groupAdapter.notifyDataSetChanged();
    }

    private static class GroupHolder extends RecyclerView.ViewHolder {
        final VerticalTimelineLayoutBinding binding;
        final ItemAdapter itemAdapter;

        GroupHolder(VerticalTimelineLayoutBinding binding, ItemAdapter itemAdapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemAdapter = itemAdapter;
        }
    }

    private class GroupAdapter extends RecyclerView.Adapter<GroupHolder> {

        @NonNull
        @Override
        public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VerticalTimelineLayoutBinding binding = VerticalTimelineLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // Each row gets its own oval drawable filled with colorPrimary for the timeline dot.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
            binding.ivTimelineIndicator.setImageDrawable(dot);
            binding.rvHorizontalTimeline.setLayoutManager(
                    new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            ItemAdapter itemAdapter = new ItemAdapter();
            binding.rvHorizontalTimeline.setAdapter(itemAdapter);
            return new GroupHolder(binding, itemAdapter);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
            ArrayList<TimelineObject> group = groups.get(position);
            // Index 0 always exists, because setData creates a group only just before adding to
            // it; it holds the group's newest entry.
            Date date = new Date(group.get(0).getTimestamp());
            holder.binding.tvTimelineHeader.setText(new SimpleDateFormat(groupType.getPattern()).format(date));
            holder.binding.tvTimelineTime.setText(new SimpleDateFormat("EEEE").format(date));
            // the line runs down to the next group; the last group has none below it
            holder.binding.tvTimelineIndicatorLine.setVisibility(
                    position == groups.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // Passes the stored group itself, not a copy, so the cards show the same objects the
            // fragment holds.
            holder.itemAdapter.setItems(group);
            // A recycled row would otherwise keep the previous group's scroll offset, so each bind
            // starts at the first card.
            holder.binding.rvHorizontalTimeline.scrollToPosition(0);
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        final HorizontalTimelineLayoutBinding binding;

        ItemHolder(HorizontalTimelineLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        private ArrayList<TimelineObject> items = new ArrayList<>();

        void setItems(ArrayList<TimelineObject> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(HorizontalTimelineLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Captured in a final local so the click listener keeps the group this card was bound
            // with.
            final ArrayList<TimelineObject> group = items;
            final TimelineObject object = group.get(position);
            // The fallback uses 24-hour HH:mm:ss, so a nameless entry at half past two in the
            // afternoon shows 14:30:00.
            String name = object.getName();
            // without a name the card shows the entry's time
            holder.binding.tvTimelineHorizontalCardName.setText(TextUtils.isEmpty(name)
                    ? new SimpleDateFormat("HH:mm:ss").format(new Date(object.getTimestamp())) : name);
            // Clearing first keeps a recycled card from showing the previous entry's image while
            // the engine loads, or at all when no engine is set.
            holder.binding.ivHorizontalCardImage.setImageDrawable(null);
            if (imageLoadEngine != null) {
                imageLoadEngine.loadImage(holder.binding.ivHorizontalCardImage, object.getImageUrl());
            }
            holder.binding.timelineObjCardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Iterates a copy, so a listener that adds another listener during the
                    // callback does not disturb the loop; each listener also gets its own copy of
                    // the group.
                    for (TimelineObjectClickListener listener : new ArrayList<>(clickListeners)) {
                        listener.onTimelineObjectClicked(new ArrayList<>(group), object);
                    }
                }
            });
            holder.binding.timelineObjCardview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    for (TimelineObjectClickListener listener : new ArrayList<>(clickListeners)) {
                        listener.onTimelineObjectLongClicked(object);
                    }
                    // Reports the long click as handled only when some listener exists, so with
                    // none the view's default long-click handling still applies.
                    return !clickListeners.isEmpty();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
