/*
 * Connects UserInfoActivity to its layout after the base binding runs. Nineteen views are assigned
 * into the activity. Ten lookups also get debounced listeners: the avatar, seven rows, the save
 * text and the back button. Every listener calls the same onViewClicked(View) with the clicked
 * view, so that method receives the clicks from all ten sources. unbind clears all nineteen fields
 * first, then removes and drops the ten listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds UserInfoActivity's rows and the clicks that open their editors.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * One per click target, kept only so unbind can detach it; all but viewTitleBackIv point at
     * views the activity also holds as fields.
     */
    private View viewTitleBackIv;
    private View viewIvUserIcon;
    private View viewRlSign;
    private View viewRlNickName;
    private View viewRlBirthday;
    private View viewRlSex;
    private View viewRlUserPassword;
    private View viewRlIdCard;
    private View viewRlErcode;
    private View viewTvSave;

    @UiThread
    public UserInfoActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // The avatar is both a field and a click target. findRequiredView throws if iv_user_icon
        // is missing, then castView throws if the view is not a NiceImageView, and each exception
        // quotes the description.
        view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
        target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", NiceImageView.class);
        viewIvUserIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text views get no listener; only the row views bound below react to clicks.
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        // The id rl_parent is bound as an AutoLinearLayout, so the layout's view with this id must
        // be of that type or the lookup throws.
        target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoLinearLayout.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        // The field tvUserPassword is read from the id tv_user_password_more; the description uses
        // the field name, so an error names the field, not the id.
        target.tvUserPassword = Utils.findRequiredViewAsType(source, R.id.tv_user_password_more, "field 'tvUserPassword'", TextView.class);
        target.tvErcode = Utils.findRequiredViewAsType(source, R.id.tv_ercode, "field 'tvErcode'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        // Each clickable row takes the same three steps: a check that the view exists, a type
        // check as AutoRelativeLayout, and a stored reference so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
        target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", AutoRelativeLayout.class);
        viewRlSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_nick_name is clickable, but this class binds no TextView for the nickname.
        view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onViewClicked'");
        target.rlNickName = Utils.castView(view, R.id.rl_nick_name, "field 'rlNickName'", AutoRelativeLayout.class);
        viewRlNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
        target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", AutoRelativeLayout.class);
        viewRlBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", AutoRelativeLayout.class);
        viewRlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone row is the only AutoRelativeLayout row bound without a listener, so this
        // binding never sends its clicks to onViewClicked.
        target.rlUserPhone = Utils.findRequiredViewAsType(source, R.id.rl_user_phone, "field 'rlUserPhone'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_user_password, "field 'rlUserPassword' and method 'onViewClicked'");
        target.rlUserPassword = Utils.castView(view, R.id.rl_user_password, "field 'rlUserPassword'", AutoRelativeLayout.class);
        viewRlUserPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ercode, "field 'rlErcode' and method 'onViewClicked'");
        target.rlErcode = Utils.castView(view, R.id.rl_ercode, "field 'rlErcode'", AutoRelativeLayout.class);
        viewRlErcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onViewClicked'");
        target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", AutoRelativeLayout.class);
        viewRlIdCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_save is a TextView field that is also clickable and goes to the same handler as the
        // rows.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is looked up last and only for its click; its listener is the first one
        // unbind removes.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        viewTitleBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind(), so the clears below do not depend on what the
        // base unbind leaves in this.target.
        T target = this.target;
        super.unbind();
        // These nineteen clears match the nineteen assignments in the constructor; a field added
        // there has to be cleared here as well.
        target.ivUserIcon = null;
        target.tvUserLevel = null;
        target.parent = null;
        target.tvUserPhone = null;
        target.tvUserPassword = null;
        target.tvErcode = null;
        target.tvIdCard = null;
        target.tvSex = null;
        target.tvSign = null;
        target.tvBirthday = null;
        target.rlSign = null;
        target.rlNickName = null;
        target.rlBirthday = null;
        target.rlSex = null;
        target.rlUserPhone = null;
        target.rlUserPassword = null;
        target.rlErcode = null;
        target.rlIdCard = null;
        target.tvSave = null;
        // Each listener is removed before its reference is nulled, because the anonymous listeners
        // capture the target and would keep the activity reachable through the view.
        viewTitleBackIv.setOnClickListener(null);
        viewTitleBackIv = null;
        viewIvUserIcon.setOnClickListener(null);
        viewIvUserIcon = null;
        viewRlSign.setOnClickListener(null);
        viewRlSign = null;
        viewRlNickName.setOnClickListener(null);
        viewRlNickName = null;
        viewRlBirthday.setOnClickListener(null);
        viewRlBirthday = null;
        viewRlSex.setOnClickListener(null);
        viewRlSex = null;
        viewRlUserPassword.setOnClickListener(null);
        viewRlUserPassword = null;
        viewRlIdCard.setOnClickListener(null);
        viewRlIdCard = null;
        viewRlErcode.setOnClickListener(null);
        viewRlErcode = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
