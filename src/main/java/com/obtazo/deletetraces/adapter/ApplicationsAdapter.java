/*
 * Holds the app rows for the delete-traces list and merges two result sets into one ordered list.
 * Long-unused apps go before large apps whichever list arrives first. Packages already listed are
 * dropped from incoming data, and large apps are sorted by size, largest first. Chrome is moved to
 * the top after every merge. Both add methods are synchronized and post the change notification to
 * the main looper.
 */
package com.obtazo.deletetraces.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.deletetraces.R;
import com.obtazo.deletetraces.databinding.DeletetracesRecycleviewAppitemBinding;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ApplicationsAdapter extends RecyclerView.Adapter<ApplicationsViewHolder> {

    private List<AppInfo> mAppList;

    /**
     * Set once the large-app list has been merged; it tells addLongTimeDatas to insert at the
     * front instead of appending.
     */
    private boolean bigSizeListAdded;

    private Context mContext;

    /**
     * Bound to the main looper so notifyDataSetChanged runs on the UI thread, whichever thread
     * adds the data.
     */
    private Handler handler;

    public ApplicationsAdapter(Context context) {
        mAppList = new ArrayList<>();
        bigSizeListAdded = false;
        handler = new Handler(Looper.getMainLooper());

        this.mContext = context;
    }

    @NonNull
    @Override
    public ApplicationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeletetracesRecycleviewAppitemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.deletetraces_recycleview_appitem, parent, false);
        return new ApplicationsViewHolder(binding, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplicationsViewHolder holder, int position) {
        holder.bind(mAppList.get(position));
    }

    public synchronized void addLongTimeDatas(List<AppInfo> results) {
        if (results != null && results.size() > 0) {
            // The large apps may already be listed: keep them, and each app once.
            removeRepeat(results);

            for (AppInfo appInfo : results) {
                appInfo.setType(mContext.getString(R.string.deletetraces_not_used_for_long_time));
            }

            // Example: the list is [A, B] from the large-app merge and the incoming list is [B,
            // C]. removeRepeat leaves [C], which goes in at index 0, giving [C, A, B].
            if (bigSizeListAdded) {
                mAppList.addAll(0, results);
            } else {
                mAppList.addAll(results);
            }

            topChrome();
            updateAdapter();
        }
    }

    public synchronized void addBigSizeDatas(List<AppInfo> results) {
        if (results != null && results.size() > 0) {
            removeRepeat(results);

            for (AppInfo appInfo : results) {
                appInfo.setType(mContext.getString(R.string.deletetraces_app_large_size));
            }

            // largest first
            Collections.sort(results, new Comparator<AppInfo>() {
                @Override
                public int compare(AppInfo o1, AppInfo o2) {
                    // Returns -1 when o1 is larger, so bigger apps come first. With sizes 30 and
                    // 10 the difference is 20, and the 30 app sorts ahead.
                    long result = o1.getTotalSize() - o2.getTotalSize();

                    if (result > 0) {
                        return -1;
                    } else if (result < 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            mAppList.addAll(results);
            bigSizeListAdded = true;
            topChrome();
            updateAdapter();
        }
    }

    /**
     * Removes from results, in place, each app whose package name is already in mAppList.
     * Duplicates inside results itself are kept. Because the caller's list is changed, the type
     * loops after this call only touch new apps.
     */
    private void removeRepeat(List<AppInfo> results) {
        for (AppInfo listed : mAppList) {
            Iterator<AppInfo> it = results.iterator();
            while (it.hasNext()) {
                AppInfo incoming = it.next();

                if (listed.getPackageName().equals(incoming.getPackageName())) {
                    it.remove();
                }
            }
        }
    }

    /**专门为chrome做处理*/
    private void topChrome() {
        // Rebuilds the list with every Chrome entry inserted at index 0 and relabelled. All other
        // entries keep their relative order, and the new list replaces mAppList.
        List<AppInfo> temp = new ArrayList<>();

        for (AppInfo appInfo : mAppList) {
            if (appInfo.getPackageName().equals("com.android.chrome")) {
                appInfo.setType("Delete history");
                temp.add(0, appInfo);
            } else {
                temp.add(appInfo);
            }
        }

        mAppList = temp;
    }

    private void updateAdapter() {
        // Posted rather than called directly so the RecyclerView is always notified on the main
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAppList.size();
    }
}
