/*
 * Shows a paged feed of posts in a pull-to-refresh list, and lets the user open a comment popup
 * for a row, post a comment, or share a row's link. Each resume and each pull-down restart at page
 * 1, while loading more appends the next page to the shared list field, which the adapter is
 * handed after every response. A share tap stores the row position in sharePosition for
 * itemsOnClick to read later. Posting a comment reloads all loaded pages in one request and closes
 * the comment popup.
 */
package com.example.administrator.gongbihua.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.FriendEvaluationActivity;
import com.example.administrator.gongbihua.activity.FriendsCircleActivity;
import com.example.administrator.gongbihua.adapter.FriendAdapter;
import com.example.administrator.gongbihua.base.BaseFragment;
import com.example.administrator.gongbihua.bean.FriendBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.LoadingCustom;
import com.example.administrator.gongbihua.util.PopWindowUtil;
import com.example.administrator.gongbihua.util.RewritePopwindow;
import com.example.administrator.gongbihua.util.ShareUtil;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 朋友圈
 */
public class CarFragment extends BaseFragment {
    /**
     * Rows shown by the adapter; each response appends to it, and the adapter is given this same
     * list after each one.
     */
    private ArrayList<FriendBean.DataBean> list;
    /**
     * Share popup created on each share tap; itemsOnClick dismisses whichever one was shown last.
     */
    private RewritePopwindow popwindow;
    /**
     * Comment popup from the latest row tap, closed after opening the full comment screen or after
     * a posted comment reloads the list.
     */
    private PopupWindow popupWindow;
    /**
     * These view fields are set by CarFragment_ViewBinding and nulled again when it unbinds.
     */
    @BindView(R.id.ll_parent)
    AutoLinearLayout mParent;
    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_v)
    AutoRelativeLayout titleV;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.fresh)
    PullToRefreshLayout fresh;
    /**
     * Last page number requested; sent as a string and also used to size the reload after
     * commenting.
     */
    private int page = 1;
    private FriendAdapter friendAdapter;
    /**
     * Last parsed page response from getFrientList.
     */
    private FriendBean friendBean;
    /**
     * Row index of the last share tap, read by itemsOnClick to build the link.
     */
    private int sharePosition;

    public CarFragment() {
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_car;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over at page 1, so coming back from FriendsCircleActivity or
        // FriendEvaluationActivity shows the first page again.
        page = 1;
        getFrientList("" + page);
        // The list is replaced after the request is sent; the response appends to whatever list
        // the field holds when it arrives, and setDataList hands that list to an existing adapter.
        list = new ArrayList<FriendBean.DataBean>();
    }

    @Override
    protected void initView(View mainV) {
        titleTv.setText("朋友圈");
        // The back icon is hidden and the right text view becomes an add button that opens
        // FriendsCircleActivity.
        titleBackIv.setVisibility(View.GONE);
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setBackgroundResource(R.mipmap.pengyouquan_tianjia);
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), FriendsCircleActivity.class);
                startActivity(intent);
            }
        });
        fresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull spinner is stopped at once; the loading dialog from getFrientList shows
                // progress instead.
                fresh.finishRefresh();
                page = 1;
                // Clearing first keeps page 1 from being appended after the old items; the list view
                // is told at once, so it neither lays out nor scrolls over rows that are gone.
                list.clear();
                if (friendAdapter != null) {
                    friendAdapter.notifyDataSetChanged();
                }
                getFrientList("" + page);
            }

            @Override
            public void loadMore() {
                fresh.finishLoadMore();
                // Example: after pages 1 and 2, page becomes 3 and that page is appended below the
                // existing rows.
                page++;
                getFrientList("" + page);
            }
        });
    }


    /**
     * Requests one page of posts with itemLimit 10000 and the token stored under "headers" in the
     * "session" preferences (an empty string if none), showing a loading dialog until the response
     * arrives.
     */
    private void getFrientList(String page) {
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        OkHttpUtils
                .get()
                .url(URL.COMMENTS)
                .addParams("page", page)
                .addParams("itemLimit", "10000")
                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // The parsed page is appended, not swapped in, so the list grows by one
                        // page per call.
                        friendBean = new Gson().fromJson(response, FriendBean.class);
                        list.addAll(friendBean.getData());
                        // The adapter is created on the first response only; later responses reuse
                        // it.
                        if (friendAdapter == null) {
                            friendAdapter = new FriendAdapter(list, getContext());
                            lvList.setAdapter(friendAdapter);
                        } else {
                            friendAdapter.setDataList(list);
                            friendAdapter.notifyDataSetChanged();
                        }
                        // Both listeners are set again on every response, each replacing the one
                        // set before.
                        friendAdapter.setShareListener(new FriendAdapter.ShareListener() {
                            @Override
                            public void onShare(int position) {
                                // The position is kept in a field because itemsOnClick runs later,
                                // after a platform is picked.
                                sharePosition = position;
                                //创建POPwindow对象
                                popwindow = new RewritePopwindow(getActivity(), itemsOnClick);
                                //显示窗口
                                popwindow.showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        });
                        friendAdapter.setReductionListener(new FriendAdapter.ReductionListener() {
                            @Override
                            public void onReduction(final int position) {
                                // Each tap inflates a new comment popup tied to this row's
                                // position.
                                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_friend, null, false);
                                final EditText etFriendEvaluation = (EditText) contentView.findViewById(R.id.et_friend_evaluation);
                                ImageView ivFullEvaluation = (ImageView) contentView.findViewById(R.id.iv_full_evaluation);
                                TextView tvSendFriendEvaluation = (TextView) contentView.findViewById(R.id.tv_send_friend_evaluation);
                                tvSendFriendEvaluation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The row's id is read when Send is tapped, so it names
                                        // the post at that position in the list at that moment.
                                        sendComment(etFriendEvaluation.getText().toString(), "" + list.get(position).getId());
                                    }
                                });
                                ivFullEvaluation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the full comment list for this post, passing its
                                        // id as "pid", and closes the popup.
                                        Intent intent = new Intent(getContext(), FriendEvaluationActivity.class);
                                        intent.putExtra("pid", "" + list.get(position).getId());
                                        startActivity(intent);
                                        popupWindow.dismiss();
                                    }
                                });
                                // The popup is kept in a field so the reload in sendComment can
                                // close it.
                                popupWindow = PopWindowUtil.getInstance()
                                        .makePopupWindow(contentView)
                                        .showLocation(getContext(), mParent, Gravity.BOTTOM);
                            }
                        });
                    }
                });


    }

    /**
     * Posts a comment of type "1" on the post with the given id, sending that id as both pid and
     * objectId.
     */
    private void sendComment(String content, String pid) {
        OkHttpUtils
                .post()
                .url(URL.COMMENTS)
                .addParams("type", "1")
                .addParams("content", content)
                .addParams("pid", pid)
                .addParams("objectId", pid)
                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Example: after three pages, page is 3 and the reload below asks for page
                        // 1 with pageSize "30"; page is left at 3, so a later loadMore asks for
                        // page 4.
                        ToastUtils.showLong(getContext(), "评论成功！");
                        // After posting, the pages loaded so far are fetched again as one page
                        // of 10 * page posts.
                        OkHttpUtils
                                .get()
                                .url(URL.COMMENTS)
                                .addParams("page", "1")
                                .addParams("pageSize", "" + 10 * page)
                                .addParams("itemLimit", "10000")
                                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                                .build()
                                .execute(new MyCallBack() {
                                    @Override
                                    public void onResponse(String response) throws IOException {
                                        // This local variable shadows the field, so the friendBean
                                        // field still holds the last paged response.
                                        FriendBean friendBean = new Gson().fromJson(response, FriendBean.class);
                                        // The list takes the posts in their place, so taps act
                                        // on the rows shown.
                                        list.clear();
                                        list.addAll(friendBean.getData());
                                        friendAdapter.setDataList(list);
                                        friendAdapter.notifyDataSetChanged();
                                        // Closes the most recently shown comment popup.
                                        popupWindow.dismiss();
                                    }
                                });
                    }
                });
    }


    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Every button first closes the share popup and sets the activity's background alpha back
        // to 1, full opacity.
        public void onClick(View v) {
            popwindow.dismiss();
            popwindow.backgroundAlpha(getActivity(), 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    // Each share case builds the same link from the id of the row at sharePosition
                    // and differs only in the target platform.
                    new ShareUtil(getContext(), getActivity()).setShare("http://share.example/pyq/pyq.html?id=" + list.get(sharePosition).getId(), "工笔画素材", "测试", R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.pengyouquan:
                    new ShareUtil(getContext(), getActivity()).setShare("http://share.example/pyq/pyq.html?id=" + list.get(sharePosition).getId(), "工笔画素材", "测试", R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.qqhaoyou:
                    new ShareUtil(getContext(), getActivity()).setShare("http://share.example/pyq/pyq.html?id=" + list.get(sharePosition).getId(), "工笔画素材", "测试", R.drawable.ic_launcher, SHARE_MEDIA.QQ);
                    break;
                case R.id.qqkongjian:
                    // This case copies the link to the clipboard instead of sharing it, then
                    // confirms with a toast.
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText("http://share.example/pyq/pyq.html?id=" + list.get(sharePosition).getId());
                    Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


}
