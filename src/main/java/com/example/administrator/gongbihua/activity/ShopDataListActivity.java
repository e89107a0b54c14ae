package com.example.administrator.gongbihua.activity;

/**
 * A category's products, started with the category's id in the extra "productId": the search
 * result screen (same layout, sorting and filter) with its list on that category from the start.
 */
public class ShopDataListActivity extends SearchDataListActivity {

    @Override
    protected void initView() {
        categoryId = getIntent().getStringExtra("productId");
        super.initView();
    }
}
