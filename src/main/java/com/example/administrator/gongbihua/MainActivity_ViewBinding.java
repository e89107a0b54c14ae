/*
 * Binds MainActivity's views with ButterKnife. The constructor looks up each required view in the
 * source layout and stores it in the activity's fields, then points the five tab layouts at one
 * shared click listener that forwards to the activity's onViewClicked. unbind reverses this: it
 * clears the activity's fields and detaches the listener, so the activity must not use these views
 * afterwards. The five private View fields hold the tab layouts so unbind can still reach them
 * after the activity's own fields are nulled.
 */
package com.example.administrator.gongbihua;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the five bottom tabs, the content frame and the guide overlay of MainActivity; each tab's
 * layout calls onViewClicked with itself.
 */
public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * The five tab layouts as plain Views. They are kept here rather than read back from the
     * target because unbind nulls the target's fields first and still needs these to remove their
     * listeners.
     */
    private View llLectureView;
    private View llCopyView;
    private View llShareView;
    private View llTeachView;
    private View llMineView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws, naming the field in its message, if the id is missing from the
        // layout or the view is not of the given class. A layout change that drops or retypes one
        // of these views therefore fails here, at bind time.
        target.ivLecture = Utils.findRequiredViewAsType(source, R.id.iv_lecture, "field 'ivLecture'", ImageView.class);
        target.tvLecture = Utils.findRequiredViewAsType(source, R.id.tv_lecture, "field 'tvLecture'", TextView.class);
        target.llLecture = Utils.findRequiredViewAsType(source, R.id.ll_lecture, "field 'llLecture' and method 'onViewClicked'", AutoLinearLayout.class);
        llLectureView = target.llLecture;
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.llCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'", AutoLinearLayout.class);
        llCopyView = target.llCopy;
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'", AutoLinearLayout.class);
        llShareView = target.llShare;
        target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
        target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
        target.llTeach = Utils.findRequiredViewAsType(source, R.id.ll_teach, "field 'llTeach' and method 'onViewClicked'", AutoLinearLayout.class);
        llTeachView = target.llTeach;
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'", AutoLinearLayout.class);
        llMineView = target.llMine;
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", AutoLinearLayout.class);
        target.rlmainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlmainContent'", AutoFrameLayout.class);
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);

        // One listener serves all five tabs and passes the tapped layout itself to onViewClicked,
        // which must tell the tabs apart from that view. Being debounced, it drops a click that
        // comes too soon after the previous one, so a quick double tap acts once.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        llLectureView.setOnClickListener(listener);
        llCopyView.setOnClickListener(listener);
        llShareView.setOnClickListener(listener);
        llTeachView.setOnClickListener(listener);
        llMineView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before super.unbind(), so the fields below can still be
        // cleared whatever the base does with its own reference.
        T target = this.target;
        super.unbind();

        target.ivLecture = null;
        target.tvLecture = null;
        target.llLecture = null;
        target.ivCopy = null;
        target.tvCopy = null;
        target.llCopy = null;
        target.ivShare = null;
        target.tvShare = null;
        target.llShare = null;
        target.ivTeach = null;
        target.tvTeach = null;
        target.llTeach = null;
        target.ivMine = null;
        target.tvMine = null;
        target.llMine = null;
        target.llBottom = null;
        target.rlmainContent = null;
        target.ivGuide = null;

        // Removing each listener drops its hold on the activity, which the anonymous listener
        // captured as target. Each View field is nulled only afterwards, since setOnClickListener
        // needs it. Call unbind once: a second call would find these fields null.
        llLectureView.setOnClickListener(null);
        llLectureView = null;
        llCopyView.setOnClickListener(null);
        llCopyView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llTeachView.setOnClickListener(null);
        llTeachView = null;
        llMineView.setOnClickListener(null);
        llMineView = null;
    }
}
