/*
 * Screen that lists product advertisements built from integer ids in the launching intent.
 * onCreate colors the status bar, sets the layout and fills productList in setupData, and only
 * then runs setupView. setupView hands that list to either the phone or the tablet adapter,
 * depending on the isTablet boolean resource. The list is created at construction and filled
 * before any adapter sees it.
 */
package com.obtazo.uicommon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.commonandroid.R;
import com.obtazo.uicommon.adapter.NeroProductsAdapter;
import com.obtazo.uicommon.adapter.NeroProductsTabletAdapter;
import com.obtazo.uicommon.customcontroller.NeroAdvertisement.NeroAdvEntity;

import java.util.ArrayList;
import java.util.List;

public class ExploreNeroProductsActivity extends AppCompatActivity {

    private String appName;
    private RecyclerView recyclerView;
    private NeroProductsAdapter adapter;
    private NeroProductsTabletAdapter tabletAdapter;
    private List<NeroAdvEntity> productList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, R.color.common_status_bar_bg);
        setContentView(R.layout.activity_explore_nero_products);
        setupData();
        setupView();
    }

    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // setStatusBarColor exists only from Lollipop, so older devices keep their default
            // bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the window to paint that
            // color, and any exception is printed and ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.common_nero_products);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only one of adapter and tabletAdapter is ever created, so the other field stays null.
        if (getResources().getBoolean(R.bool.isTablet)) {
            tabletAdapter = new NeroProductsTabletAdapter(this);
            recyclerView.setAdapter(tabletAdapter);
            tabletAdapter.setContent(productList);
        } else {
            adapter = new NeroProductsAdapter(this);
            recyclerView.setAdapter(adapter);
            adapter.setContent(productList);
        }
    }

    private void setupData() {
        Intent intent = getIntent();
        appName = intent.getStringExtra("AppName");
        // The intent must carry a "products" list, since size() is called on it without a null
        // check. It must also carry an "AppName" string, which createNeroAdvertisement strips of
        // spaces.
        ArrayList<Integer> idList = intent.getIntegerArrayListExtra("products");
        for (int i = 0; i < idList.size(); i++) {
            // Each id goes through UserCase.fromInt, so 4 gives AirBurn_BurnOnPC and an unknown id
            // such as 12 gives NSP_PlayToTV; the list keeps the order of the ids.
            NeroAdvEntity advertise = NeroAdvEntity.createNeroAdvertisement(this,
                    NeroAdvEntity.UserCase.fromInt(idList.get(i)), appName);
            productList.add(advertise);
        }
    }
}
