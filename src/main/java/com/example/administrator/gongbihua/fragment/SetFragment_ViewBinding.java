/*
 * Connects SetFragment's layout to its fields and clicks. The constructor looks up each view by
 * resource id, stores it in the fragment's matching field, and gives each clickable row a
 * debounced listener that calls the fragment's single onViewClicked(View). Clickable views are
 * also kept in this object's own fields, because unbind needs them after it has nulled the
 * fragment's fields. The constructor runs on the UI thread against the fragment's inflated view,
 * and unbind may run only once; a second call throws.
 */
package com.example.administrator.gongbihua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the annotated views of SetFragment and routes their clicks to onViewClicked.
 */
public class SetFragment_ViewBinding<T extends SetFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. A null value marks the bindings as
     * already released.
     */
    protected T target;
    /**
     * Each of these 29 fields holds one clickable view so that unbind can detach its listener.
     * Names follow the resource ids, which for three rows differ from the fragment field they
     * fill: ll_my_tousu fills llMyKefu, ll_my_bangzhu fills llMyShuoming, and ll_my_mima fills
     * llMyKehu.
     */
    private View ivUserImageView;
    private View llAllOrderView;
    private View llNeedPayView;
    private View llNeedSendView;
    private View llNeedReceiveView;
    private View llAlerdyFinishView;
    private View llAlerdyBackView;
    private View llMyTuanduiView;
    private View llMyYongjinView;
    private View llMyShoucangView;
    private View llMyDizhiView;
    private View llMyYinhangkaView;
    private View llMyZhanghuView;
    private View llMyHuancunView;
    private View llMyTousuView;
    private View llMyBangzhuView;
    private View llMyTuichuView;
    private View llMyShengjiView;
    private View llMyMimaView;
    private View llMyTousu1View;
    private View llMyBangzhu1View;
    private View llMyShoucang1View;
    private View llMyDizhi1View;
    private View llMyYinhangka1View;
    private View llMyZhanghu1View;
    private View llMyHuancun1View;
    private View llMyTuichu1View;
    private View llMyShengji1View;
    private View llMyMima1View;

    /**
     * source is the root the ids are searched under. The fragment fields assigned below must be
     * visible from this package and assignable from the quoted types, or this class does not
     * compile.
     */
    @UiThread
    public SetFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The same local is reused for each clickable row; each row copies it into that row's
        // holder field before it is overwritten.
        View view;
        // Plain views without listeners. findRequiredViewAsType throws, naming the quoted field,
        // when the id is absent from the layout, so a layout edit that drops one of these ids
        // fails at binding time instead of leaving a null field.
        target.ivUserNickname = Utils.findRequiredViewAsType(source, R.id.iv_user_nickname, "field 'ivUserNickname'", TextView.class);
        target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", TextView.class);
        target.tvNeedPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_number, "field 'tvNeedPayNumber'", TextView.class);
        target.tvNeedSendNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_send_number, "field 'tvNeedSendNumber'", TextView.class);
        target.tvNeedReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_receive_number, "field 'tvNeedReceiveNumber'", TextView.class);
        target.tvAlerdyFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_alerdy_finish_number, "field 'tvAlerdyFinishNumber'", TextView.class);
        target.tvAlerdyBackNumber = Utils.findRequiredViewAsType(source, R.id.tv_alerdy_back_number, "field 'tvAlerdyBackNumber'", TextView.class);
        // llMyYue is bound but gets no listener and no holder field, so taps on it never reach
        // onViewClicked through this class.
        target.llMyYue = Utils.findRequiredViewAsType(source, R.id.ll_my_yue, "field 'llMyYue'", AutoLinearLayout.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mParent'", AutoLinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", AutoLinearLayout.class);
        target.layoutUp = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layoutUp'", AutoLinearLayout.class);
        // Clickable views are found first as a plain View and then cast. That way the same object
        // can be stored in the fragment field and also kept in ivUserImageView. A view that is not
        // a NiceImageView makes castView throw with the quoted description.
        view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage' and method 'onViewClicked'");
        target.ivUserImage = Utils.castView(view, R.id.iv_user_image, "field 'ivUserImage'", NiceImageView.class);
        ivUserImageView = view;
        // DebouncingOnClickListener ignores further clicks on any listener of its kind until the
        // main thread has run the reset it posts. A fast double tap therefore calls onViewClicked
        // once, not twice. Every clickable row below uses the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view itself, so onViewClicked has to tell
                // rows apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        // The all-orders row and the five status rows that follow each have their own id and
        // listener. Their counts are shown in the separate tv_*_number text views bound above,
        // which are not clickable.
        view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder' and method 'onViewClicked'");
        target.llAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'llAllOrder'", AutoRelativeLayout.class);
        llAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The need-pay row; its count text view, tvNeedPayNumber, was bound earlier without a
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_need_pay, "field 'llNeedPay' and method 'onViewClicked'");
        target.llNeedPay = Utils.castView(view, R.id.ll_need_pay, "field 'llNeedPay'", AutoLinearLayout.class);
        llNeedPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_need_send, "field 'llNeedSend' and method 'onViewClicked'");
        target.llNeedSend = Utils.castView(view, R.id.ll_need_send, "field 'llNeedSend'", AutoLinearLayout.class);
        llNeedSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_need_receive, "field 'llNeedReceive' and method 'onViewClicked'");
        target.llNeedReceive = Utils.castView(view, R.id.ll_need_receive, "field 'llNeedReceive'", AutoLinearLayout.class);
        llNeedReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alerdy_finish, "field 'llAlerdyFinish' and method 'onViewClicked'");
        target.llAlerdyFinish = Utils.castView(view, R.id.ll_alerdy_finish, "field 'llAlerdyFinish'", AutoLinearLayout.class);
        llAlerdyFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alerdy_back, "field 'llAlerdyBack' and method 'onViewClicked'");
        target.llAlerdyBack = Utils.castView(view, R.id.ll_alerdy_back, "field 'llAlerdyBack'", AutoLinearLayout.class);
        llAlerdyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the rows of the user's own section are bound, all before the rows whose ids
        // end in 1.
        view = Utils.findRequiredView(source, R.id.ll_my_tuandui, "field 'llMyTuandui' and method 'onViewClicked'");
        target.llMyTuandui = Utils.castView(view, R.id.ll_my_tuandui, "field 'llMyTuandui'", AutoLinearLayout.class);
        llMyTuanduiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_yongjin, "field 'llMyYongjin' and method 'onViewClicked'");
        target.llMyYongjin = Utils.castView(view, R.id.ll_my_yongjin, "field 'llMyYongjin'", AutoLinearLayout.class);
        llMyYongjinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_my_shoucang has a second copy, ll_my_shoucang1, bound further down. Each is a
        // distinct view with its own listener and holder field.
        view = Utils.findRequiredView(source, R.id.ll_my_shoucang, "field 'llMyShoucang' and method 'onViewClicked'");
        target.llMyShoucang = Utils.castView(view, R.id.ll_my_shoucang, "field 'llMyShoucang'", AutoLinearLayout.class);
        llMyShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_dizhi, "field 'llMyDizhi' and method 'onViewClicked'");
        target.llMyDizhi = Utils.castView(view, R.id.ll_my_dizhi, "field 'llMyDizhi'", AutoLinearLayout.class);
        llMyDizhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_yinhangka, "field 'llMyYinhangka' and method 'onViewClicked'");
        target.llMyYinhangka = Utils.castView(view, R.id.ll_my_yinhangka, "field 'llMyYinhangka'", AutoLinearLayout.class);
        llMyYinhangkaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_zhanghu, "field 'llMyZhanghu' and method 'onViewClicked'");
        target.llMyZhanghu = Utils.castView(view, R.id.ll_my_zhanghu, "field 'llMyZhanghu'", AutoLinearLayout.class);
        llMyZhanghuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_huancun, "field 'llMyHuancun' and method 'onViewClicked'");
        target.llMyHuancun = Utils.castView(view, R.id.ll_my_huancun, "field 'llMyHuancun'", AutoLinearLayout.class);
        llMyHuancunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id ll_my_tousu fills the field llMyKefu, while its view is kept in llMyTousuView. To
        // rename it, change the fragment field, the quoted description and the unbind line that
        // nulls llMyKefu together.
        view = Utils.findRequiredView(source, R.id.ll_my_tousu, "field 'llMyKefu' and method 'onViewClicked'");
        target.llMyKefu = Utils.castView(view, R.id.ll_my_tousu, "field 'llMyKefu'", AutoLinearLayout.class);
        llMyTousuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same split naming: ll_my_bangzhu fills llMyShuoming, and its view is kept in
        // llMyBangzhuView.
        view = Utils.findRequiredView(source, R.id.ll_my_bangzhu, "field 'llMyShuoming' and method 'onViewClicked'");
        target.llMyShuoming = Utils.castView(view, R.id.ll_my_bangzhu, "field 'llMyShuoming'", AutoLinearLayout.class);
        llMyBangzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like every other row, ll_my_tuichu only forwards the click. What the tap does is decided
        // in onViewClicked, not here.
        view = Utils.findRequiredView(source, R.id.ll_my_tuichu, "field 'llMyTuichu' and method 'onViewClicked'");
        target.llMyTuichu = Utils.castView(view, R.id.ll_my_tuichu, "field 'llMyTuichu'", AutoLinearLayout.class);
        llMyTuichuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_shengji, "field 'llMyShengji' and method 'onViewClicked'");
        target.llMyShengji = Utils.castView(view, R.id.ll_my_shengji, "field 'llMyShengji'", AutoLinearLayout.class);
        llMyShengjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_my_mima fills llMyKehu, while its copy ll_my_mima1 below fills llMyMima1, so the pair
        // does not share a naming pattern.
        view = Utils.findRequiredView(source, R.id.ll_my_mima, "field 'llMyKehu' and method 'onViewClicked'");
        target.llMyKehu = Utils.castView(view, R.id.ll_my_mima, "field 'llMyKehu'", AutoLinearLayout.class);
        llMyMimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each row from here on repeats an earlier one under an id ending in 1. onViewClicked
        // receives that id, not the unsuffixed one, when the copy is tapped.
        view = Utils.findRequiredView(source, R.id.ll_my_tousu1, "field 'llMyTousu1' and method 'onViewClicked'");
        target.llMyTousu1 = Utils.castView(view, R.id.ll_my_tousu1, "field 'llMyTousu1'", AutoLinearLayout.class);
        llMyTousu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_bangzhu1, "field 'llMyBangzhu1' and method 'onViewClicked'");
        target.llMyBangzhu1 = Utils.castView(view, R.id.ll_my_bangzhu1, "field 'llMyBangzhu1'", AutoLinearLayout.class);
        llMyBangzhu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_shoucang1, "field 'llMyShoucang1' and method 'onViewClicked'");
        target.llMyShoucang1 = Utils.castView(view, R.id.ll_my_shoucang1, "field 'llMyShoucang1'", AutoLinearLayout.class);
        llMyShoucang1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_dizhi1, "field 'llMyDizhi1' and method 'onViewClicked'");
        target.llMyDizhi1 = Utils.castView(view, R.id.ll_my_dizhi1, "field 'llMyDizhi1'", AutoLinearLayout.class);
        llMyDizhi1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_yinhangka1, "field 'llMyYinhangka1' and method 'onViewClicked'");
        target.llMyYinhangka1 = Utils.castView(view, R.id.ll_my_yinhangka1, "field 'llMyYinhangka1'", AutoLinearLayout.class);
        llMyYinhangka1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_zhanghu1, "field 'llMyZhanghu1' and method 'onViewClicked'");
        target.llMyZhanghu1 = Utils.castView(view, R.id.ll_my_zhanghu1, "field 'llMyZhanghu1'", AutoLinearLayout.class);
        llMyZhanghu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_huancun1, "field 'llMyHuancun1' and method 'onViewClicked'");
        target.llMyHuancun1 = Utils.castView(view, R.id.ll_my_huancun1, "field 'llMyHuancun1'", AutoLinearLayout.class);
        llMyHuancun1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_my_tuichu1 pairs with ll_my_tuichu above. Its holder, llMyTuichu1View, is released in
        // unbind like the rest.
        view = Utils.findRequiredView(source, R.id.ll_my_tuichu1, "field 'llMyTuichu1' and method 'onViewClicked'");
        target.llMyTuichu1 = Utils.castView(view, R.id.ll_my_tuichu1, "field 'llMyTuichu1'", AutoLinearLayout.class);
        llMyTuichu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_shengji1, "field 'llMyShengji1' and method 'onViewClicked'");
        target.llMyShengji1 = Utils.castView(view, R.id.ll_my_shengji1, "field 'llMyShengji1'", AutoLinearLayout.class);
        llMyShengji1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last binding. After it, every holder field is non-null, which unbind relies
        // on when it calls setOnClickListener(null) without checks.
        view = Utils.findRequiredView(source, R.id.ll_my_mima1, "field 'llMyMima1' and method 'onViewClicked'");
        target.llMyMima1 = Utils.castView(view, R.id.ll_my_mima1, "field 'llMyMima1'", AutoLinearLayout.class);
        llMyMima1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field into a local lets the null check and the clears below work on one
        // value.
        T target = this.target;
        // A second call finds target null and throws, so callers must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each of the 40 fragment fields set in the constructor releases the old view
        // tree. After this, any fragment code that still touches them, such as a network callback
        // that arrives late, sees null.
        target.ivUserImage = null;
        target.ivUserNickname = null;
        target.ivUserLevel = null;
        target.llAllOrder = null;
        target.llNeedPay = null;
        target.tvNeedPayNumber = null;
        target.llNeedSend = null;
        target.tvNeedSendNumber = null;
        target.llNeedReceive = null;
        target.tvNeedReceiveNumber = null;
        target.llAlerdyFinish = null;
        target.tvAlerdyFinishNumber = null;
        target.llAlerdyBack = null;
        target.tvAlerdyBackNumber = null;
        target.llMyTuandui = null;
        target.llMyYongjin = null;
        target.llMyShoucang = null;
        target.llMyShoucang1 = null;
        target.llMyDizhi = null;
        target.llMyDizhi1 = null;
        target.llMyYinhangka = null;
        target.llMyYinhangka1 = null;
        target.llMyYue = null;
        target.llMyZhanghu = null;
        target.llMyZhanghu1 = null;
        target.llMyHuancun = null;
        target.llMyHuancun1 = null;
        target.llMyKefu = null;
        target.llMyTousu1 = null;
        target.llMyBangzhu1 = null;
        target.llMyKehu = null;
        target.llMyShuoming = null;
        target.llMyTuichu = null;
        target.llMyTuichu1 = null;
        target.mParent = null;
        target.llMyShengji = null;
        target.llMyShengji1 = null;
        target.llMyMima1 = null;
        target.layoutBottom = null;
        target.layoutUp = null;

        // Removing the listeners matters because each anonymous listener holds the fragment
        // through the captured target. The views would otherwise keep the fragment reachable after
        // unbind.
        ivUserImageView.setOnClickListener(null);
        ivUserImageView = null;
        llAllOrderView.setOnClickListener(null);
        llAllOrderView = null;
        llNeedPayView.setOnClickListener(null);
        llNeedPayView = null;
        llNeedSendView.setOnClickListener(null);
        llNeedSendView = null;
        llNeedReceiveView.setOnClickListener(null);
        llNeedReceiveView = null;
        llAlerdyFinishView.setOnClickListener(null);
        llAlerdyFinishView = null;
        llAlerdyBackView.setOnClickListener(null);
        llAlerdyBackView = null;
        llMyTuanduiView.setOnClickListener(null);
        llMyTuanduiView = null;
        llMyYongjinView.setOnClickListener(null);
        llMyYongjinView = null;
        llMyShoucangView.setOnClickListener(null);
        llMyShoucangView = null;
        llMyDizhiView.setOnClickListener(null);
        llMyDizhiView = null;
        llMyYinhangkaView.setOnClickListener(null);
        llMyYinhangkaView = null;
        llMyZhanghuView.setOnClickListener(null);
        llMyZhanghuView = null;
        llMyHuancunView.setOnClickListener(null);
        llMyHuancunView = null;
        // llMyTousuView, llMyBangzhuView and llMyMimaView hold the views bound to llMyKefu,
        // llMyShuoming and llMyKehu. Their listeners are removed here even though the fragment
        // fields have other names.
        llMyTousuView.setOnClickListener(null);
        llMyTousuView = null;
        llMyBangzhuView.setOnClickListener(null);
        llMyBangzhuView = null;
        llMyTuichuView.setOnClickListener(null);
        llMyTuichuView = null;
        llMyShengjiView.setOnClickListener(null);
        llMyShengjiView = null;
        llMyMimaView.setOnClickListener(null);
        llMyMimaView = null;
        llMyTousu1View.setOnClickListener(null);
        llMyTousu1View = null;
        llMyBangzhu1View.setOnClickListener(null);
        llMyBangzhu1View = null;
        llMyShoucang1View.setOnClickListener(null);
        llMyShoucang1View = null;
        llMyDizhi1View.setOnClickListener(null);
        llMyDizhi1View = null;
        llMyYinhangka1View.setOnClickListener(null);
        llMyYinhangka1View = null;
        llMyZhanghu1View.setOnClickListener(null);
        llMyZhanghu1View = null;
        llMyHuancun1View.setOnClickListener(null);
        llMyHuancun1View = null;
        llMyTuichu1View.setOnClickListener(null);
        llMyTuichu1View = null;
        llMyShengji1View.setOnClickListener(null);
        llMyShengji1View = null;
        llMyMima1View.setOnClickListener(null);
        llMyMima1View = null;

        // Clearing target last makes any later unbind throw at the check above.
        this.target = null;
    }
}

