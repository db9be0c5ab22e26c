/*
 * Inflates a title bar layout into this FrameLayout and drives it: a title, a left image, and a
 * right slot that shows at most one of a text, an image or a caller-supplied view.
 * setRightViewType is the only switch for the right slot. The text, image and custom-view setters
 * each call it, so the last setter called decides what shows. The optional rightText attribute is
 * applied at construction, and registering a left listener supplies a default back arrow.
 */
package com.common.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.common.R;
import com.common.databinding.LayoutToolbarBinding;

/**
 * 通用标题栏：左边返回，中间标题，右边文字、图片或自定义控件
 */
public class CommonToolbar extends FrameLayout {

    /**
     * 右边控件的类型
     */
    public static final int RIGHT_NONE = -1;
    public static final int RIGHT_TEXT = 1;
    public static final int RIGHT_IMAGE = 2;
    public static final int RIGHT_CUSTOM = 3;

    /**
     * Holds the inflated child views, which are already attached to this view because inflate
     * receives true for attachToParent.
     */
    private final LayoutToolbarBinding binding;
    /**
     * The current custom right view, or null; kept so that a replacement can remove it and
     * setRightViewType can toggle it.
     */
    private View rightView;

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        // The whole right area starts hidden until a right text, image or view is set.
        setRightViewType(RIGHT_NONE);
        // A layout gives the right control's text (for example 保存) where the screen only
        // listens on it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);
        CharSequence rightText = a.getText(R.styleable.CommonToolbar_rightText);
        a.recycle();
        // Without the attribute, the right area stays hidden.
        if (rightText != null) {
            setRightText(rightText);
        }
    }

    public void setTitle(CharSequence title) {
        binding.tvToolbarTitle.setText(title);
    }

    public void setLeftImg(int resId) {
        binding.ivToolbarLeft.setImageResource(resId);
        binding.ivToolbarLeft.setVisibility(VISIBLE);
    }

    public void setRightImg(int resId) {
        binding.ivToolbarRight.setImageResource(resId);
        setRightViewType(RIGHT_IMAGE);
    }

    public void setRightText(CharSequence text) {
        binding.tvToolbarRight.setText(text);
        setRightViewType(RIGHT_TEXT);
    }

    public void setRightTextColor(int colorRes) {
        binding.tvToolbarRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * The width, in pixels or a LayoutParams constant, is written into the existing params;
     * setLayoutParams is needed so that the change triggers a new layout.
     */
    public void setRightImgWidth(int width) {
        ViewGroup.LayoutParams lp = binding.ivToolbarRight.getLayoutParams();
        lp.width = width;
        binding.ivToolbarRight.setLayoutParams(lp);
    }

    public void setRightImgHeight(int height) {
        ViewGroup.LayoutParams lp = binding.ivToolbarRight.getLayoutParams();
        lp.height = height;
        binding.ivToolbarRight.setLayoutParams(lp);
    }

    /**
     * @param type -1 不显示，1 文字，2 图片，3 setRightView 设置的控件
     */
    public void setRightViewType(int type) {
        // A value other than the four named ones, for example 0, hides all three right children
        // but leaves the container visible.
        binding.tvToolbarRight.setVisibility(type == RIGHT_TEXT ? VISIBLE : GONE);
        binding.ivToolbarRight.setVisibility(type == RIGHT_IMAGE ? VISIBLE : GONE);
        if (rightView != null) {
            rightView.setVisibility(type == RIGHT_CUSTOM ? VISIBLE : GONE);
        }
        // The container is the target of setOnRightClickListener, so RIGHT_NONE also removes that
        // tap area.
        binding.rlRightView.setVisibility(type == RIGHT_NONE ? GONE : VISIBLE);
    }

    public void setRightView(View view) {
        // The previous custom view is removed first, so repeated calls never stack custom views.
        if (rightView != null) {
            binding.flToolbarRight.removeView(rightView);
        }
        rightView = view;
        binding.flToolbarRight.addView(view);
        setRightViewType(RIGHT_CUSTOM);
    }

    public View getRightView() {
        return rightView;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        binding.rlLeftView.setOnClickListener(listener);
        // A screen that listens here and sets no other image gets the back arrow.
        if (binding.ivToolbarLeft.getDrawable() == null) {
            setLeftImg(R.drawable.ic_return_back);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        binding.rlRightView.setOnClickListener(listener);
    }

    /**
     * Lets a lambda be written for the left side; the default onClick forwards to onLeftClick.
     */
    public interface OnLeftClickListener extends View.OnClickListener {
        void onLeftClick(View v);

        @Override
        default void onClick(View v) {
            onLeftClick(v);
        }
    }

    public interface OnRightClickListener extends View.OnClickListener {
        void onRightClick(View v);

        @Override
        default void onClick(View v) {
            onRightClick(v);
        }
    }
}
