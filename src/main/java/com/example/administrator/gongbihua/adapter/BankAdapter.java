/*
 * Backs the list of the member's bank cards. getView fills each recycled row from the card at its
 * position, loads the logo with Glide and marks the default card. Taps on the default label and
 * the delete button go to whichever ChangeListener and DeleteListener were set. The adapter keeps
 * the caller's list reference rather than a copy, so the screen that edits that list must call
 * notifyDataSetChanged before rows show the change.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.UserBankBean;

import java.util.List;

/**
 * The member's bank cards, each with its default switch and a delete button that call back
 * with the card's position.
 */
public class BankAdapter extends BaseAdapter {
    /**
     * Held by reference: its size drives getCount, and every position passed to a listener indexes
     * into it.
     */
    private final List<UserBankBean.DataBean> list;
    private final Context context;
    /**
     * Both listeners are optional; while one is null, its button's tap does nothing.
     */
    private DeleteListener deleteListener;
    private ChangeListener changeListener;

    public interface DeleteListener {
        void onDelete(int position);
    }

    public interface ChangeListener {
        void onChange(int position);
    }

    public BankAdapter(List<UserBankBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a card when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflate only when the ListView offers no recycled row; every field below is rewritten,
        // so no previous card's data is left behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank, parent, false);
        }
        UserBankBean.DataBean bank = list.get(position);
        // Glide shows the jiazai drawable when the logo fails to load.
        Glide.with(context).load(bank.getBankLogo()).apply(new RequestOptions().error(R.mipmap.jiazai))
                .into((ImageView) convertView.findViewById(R.id.iv_bank_logo));
        ((TextView) convertView.findViewById(R.id.tv_bank_name)).setText(bank.getBankName());
        ((TextView) convertView.findViewById(R.id.tv_bank_number)).setText(bank.getBankCard());
        TextView tvDefault = (TextView) convertView.findViewById(R.id.tv_default);
        // Only an isDefault of 1 counts as the default; any other value, such as 0 or 2, gets the
        // set-as-default text.
        tvDefault.setText(bank.getIsDefault() == 1 ? "默认" : "设为默认");
        // The selected state follows the same test, so state_selected drawables or colours can
        // mark the default card.
        tvDefault.setSelected(bank.getIsDefault() == 1);
        // A new listener is set on each bind, so a recycled row reports the position it now shows,
        // not the one it was inflated for.
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.onChange(position);
                }
            }
        });
        // Rebound for the same reason as the default label, so the delete reaches the card now
        // shown.
        convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        return convertView;
    }
}
