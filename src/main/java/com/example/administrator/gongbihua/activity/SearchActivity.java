/*
 * Shows the saved search history as tappable items and takes a new query. The history is kept as
 * one comma-separated string under record in the qweqwe preferences. initView loads that string
 * into csLayout, and a tapped item opens the result list for its text. The search button rewrites
 * the string with the query and opens the result list for it, and the delete button stores an
 * empty history after confirmation. Both search paths finish this screen, so each visit loads the
 * history fresh.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.util.AlertDialog;
import com.example.administrator.gongbihua.util.CSLayout;

public class SearchActivity extends BaseActicvity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.cs_layout)
    CSLayout csLayout;
    @BindView(R.id.iv_delete)
    TextView ivDelete;
    /**
     * These are opened in initView and used by the click handlers, so initView has to run before
     * any click.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private AlertDialog myDialog;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("qweqwe", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Every entry ends with a comma, and split drops the trailing empty piece, so "a,b," loads
        // as two items; an empty history gives a single empty string.
        String[] data = sharedPreferences.getString("record", "").split(",");
        csLayout.loadView(data);

        csLayout.addItemListener(new CSLayout.ItemListener() {
            @Override
            public void registerListener(int pos, TextView view) {
                Intent intent = new Intent(SearchActivity.this, SearchDataListActivity.class);
                intent.putExtra("searchText", view.getText().toString());
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("搜索");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.iv_delete, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_delete:
                myDialog = new AlertDialog(this).builder();
                try {
                    myDialog.setGone().setTitle("提示").setMsg("确定清空历史记录吗？").setNegativeButton("取消",
                            R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    myDialog.dismiss();
                                }
                            }).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editor.putString("record", "");
                            editor.commit();
                            // Only the layout is hidden. Its items stay loaded until the screen is
                            // opened again and reads the empty history.
                            csLayout.setVisibility(View.GONE);
                            myDialog.dismiss();

                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_search:                                //新搜索的数据
                // text is the stored history before this query, with a comma after every entry.
                String text = sharedPreferences.getString("record", "");
                String history = "";
                // A query already in the history moves to the front, and a new one is appended:
                // history "a,b," with query "b" becomes "b,a,", while query "c" gives "a,b,c,".
                // Only a whole entry matches, so "b" leaves an entry "ab" as it is. An empty
                // query leaves the history unchanged.
                if (etSearch.getText().toString().equals("")) {
                    history = text;
                } else if (("," + text).contains("," + etSearch.getText().toString() + ",")) {
                    // The leading comma lets the first entry match like the others. replace
                    // removes every copy of ",query," and leaves a comma in its place, and
                    // substring(1) drops the added comma: ",a,b," minus ",b," becomes ",a," and
                    // then "a,".
                    String rest = ("," + text).replace("," + etSearch.getText().toString() + ",", ",").substring(1);
                    history = etSearch.getText().toString() + "," + rest;
                } else {
                    history = sharedPreferences.getString("record", "") + (etSearch.getText().toString() + ",");
                }
                // The cap is checked against the new history. Once it holds more than 10 entries,
                // its first entry is removed.
                if (history.split(",").length > 10) {
                    String[] datas = history.split(",");
                    // Cutting the first entry's length plus one removes that entry and its comma.
                    // With 11 entries "a,...,k," the result starts at "b". One removal per search
                    // holds the cap, because a search adds at most one entry.
                    history = history.substring(datas[0].length() + 1);
                }

                editor.putString("record", history);
                editor.commit();

                Intent intent = new Intent(this, SearchDataListActivity.class);
                // The result list gets the raw query, even an empty one that was not saved.
                intent.putExtra("searchText", etSearch.getText().toString());
                startActivity(intent);
                finish();
                break;
        }
    }
}
