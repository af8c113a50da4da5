/*
 * Backs a RecyclerView file picker. Callers hand in a file list and a sort order; the list is
 * sorted in place on a computation thread, and rows or grid cells are bound from it on the main
 * thread. Text filtering through getFilter copies the current list under the adapter lock, keeps
 * the names that contain the lowercased query, and publishes them as a second list that replaces
 * the full one for counting and binding. Selection, deletion and clicks are reported to an
 * OnFileInteractionListener taken from the constructor's context. setFiles must run before
 * selectAll or the delete methods, since these read the list with no null check.
 */
package com.obtazo.cleanup.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtazo.cleanup.R;
import com.obtazo.tuneitupcommon.utils.DisposableObserver;
import com.obtazo.tuneitupcommon.utils.FileUtil;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;
import com.obtazo.tuneitupcommon.viewcontrols.GlideImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

/**
 * Adapter that shows mOriginalFiles, or while a filter string is set its matches in mFiles, as a
 * list or a grid. List rows show selection through the listener's isFileSelected, while grid cells
 * keep their own checked state in mFileSelectMap. Sorting runs off the main thread under the adapter
 * lock, which the main thread's reads and removals of mOriginalFiles also take.
 */
public class FilePickerAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * onCreateViewHolder reads the flag when it inflates a holder, and the item click reads it at
     * click time, so a change does not alter holders that already exist.
     */
    public void isGrid(boolean isGrid) {
        mIsGrid = isGrid;
    }

    /**
     * Each constant selects one comparator in sortFilesImpl. Every comparator puts directories
     * before files, the descending ones included, and reverses only the order inside those two
     * groups.
     */
    public enum SortType {
        NameAscending,
        NameDescending,
        TypeAscending,
        TypeDescending,
        DateAscending,
        DateDescending,
        SizeAscending,
        SizeDescending
    }

    private Context mContext;
    /**
     * Set only when the context implements the interface, and no other method assigns it; the
     * selection, deletion and click paths call it directly.
     */
    private OnFileInteractionListener mListener;

    private boolean mIsGrid = false;
    /**
     * Grid check state per file. Keys are File objects, which compare by path, so a new File for
     * the same path finds the same entry; deleting files leaves their entries here.
     */
    private HashMap<File, Boolean> mFileSelectMap = new HashMap<>();

    public FilePickerAdapter(final Context context) {
        mContext = context;
        if (context instanceof OnFileInteractionListener) {
            mListener = (OnFileInteractionListener) context;
        }
    }

    /**
     * The caller's own list object from setFiles, sorted and trimmed in place.
     */
    private ArrayList<File> mOriginalFiles;
    /**
     * Filter matches, or null when no filter string is set; publishResults assigns it.
     */
    private ArrayList<File> mFiles;

    /**
     * Marks every file in the full list in the grid map, files hidden by a filter included, then
     * hands the whole list to the listener.
     */
    public synchronized void selectAll(boolean selectAll) {
        for (File file : mOriginalFiles) {
            mFileSelectMap.put(file, selectAll);
        }
        mListener.onSelectAll(mOriginalFiles, selectAll);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so callers see later sorts and removals.
     */
    public ArrayList<File> getFiles() {
        return mOriginalFiles;
    }

    /**
     * The list is assigned under the lock so that a running sort or filter copy sees either the
     * old list or the new one. Nothing is redrawn until the sort's onNext calls
     * notifyDataSetChanged.
     */
    public void setFiles(final ArrayList<File> files, final SortType sortType) {
        synchronized (this) {
            mOriginalFiles = files;
        }
        sortFiles(sortType);
    }

    /**
     * Removes by equals from both the full and the filtered list, then passes the removed files to
     * onCheckedChanged with a null single file.
     */
    public synchronized void deleteFiles(final ArrayList<File> files) {
        mOriginalFiles.removeAll(files);
        if (mFiles != null) {
            mFiles.removeAll(files);
        }
        mListener.onCheckedChanged(files, null);
        notifyDataSetChanged();
    }

    /**
     * Single-file variant: the listener gets a null list and the file.
     */
    public synchronized void deleteFile(final File file) {
        mOriginalFiles.remove(file);
        if (mFiles != null) {
            mFiles.remove(file);
        }
        mListener.onCheckedChanged(null, file);
        notifyDataSetChanged();
    }

    /**
     * Same removal as deleteFile without calling the listener, so its selection state for the file
     * is left as it was.
     */
    public synchronized void deleteFileWithoutChange(final File file) {
        mOriginalFiles.remove(file);
        if (mFiles != null) {
            mFiles.remove(file);
        }
        notifyDataSetChanged();
    }

    /**
     * sortFilesImpl runs on a computation thread while holding the adapter lock, so binding and
     * deletions on the main thread wait instead of reading a list mid-sort. The refresh is posted
     * back to the main thread.
     */
    public void sortFiles(final SortType sortType) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                sortFilesImpl(sortType);
                e.onNext(true);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean done) {
                        // A set filter is applied again, so its matches follow the new order.
                        if (mFiles != null) {
                            // filter() completes asynchronously, so the notify below first redraws
                            // with the old matches, and publishResults redraws again with the
                            // re-filtered ones.
                            getFilter().filter(mFilterString);
                        }
                        FilePickerAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Formats last-modified times as year-month-day for list rows; only onBindViewHolder uses it,
     * on the main thread.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * The holder type follows mIsGrid at creation time; getItemViewType is not overridden, so
     * every holder has the same view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mIsGrid) {
            return new GridItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cleanup_item_file_picker_grid, parent, false));
        } else {
            return new ListItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cleanup_file_picker_list_item, parent, false));
        }
    }

    @Override
    public synchronized void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The position indexes the filtered list once one is published, otherwise the full list.
        final File file = (mFiles != null ? mFiles : mOriginalFiles).get(position);

        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Cleared before setChecked below, so binding a recycled holder does not fire the listener
        // installed for the file it showed before.
        itemViewHolder.checkBox.setOnCheckedChangeListener(null);
        if (holder instanceof FilePickerAdapter.ListItemViewHolder) {
            FilePickerAdapter.ListItemViewHolder vh = (FilePickerAdapter.ListItemViewHolder) holder;
            vh.name.setText(file.getName());

            // Reset on every bind, so a recycled holder that showed a video hides the indicator
            // unless this file is a video too.
            vh.videoIndicator.setVisibility(View.GONE);

            // Directories get no background, thumbnail, time or size; the else branch clears
            // what a recycled row showed for a file.
            if (!file.isDirectory()) {
                vh.itemView.setBackgroundColor(mListener.isFileSelected(file) ?
                        mContext.getResources().getColor(R.color.common_list_item_bg) :
                        mContext.getResources().getColor(R.color.common_white));

                // Image and video rows load from the file itself, audio rows go through
                // setAudioImage, and every other type gets a fixed icon.
                String mimeType = FileUtil.getMimeType(file.getAbsolutePath());
                if (mimeType.startsWith("image")) {
                    vh.thumbnail.setImage(file, R.mipmap.common_icon_picture);
                } else if (mimeType.startsWith("video")) {
                    vh.thumbnail.setImage(file, R.mipmap.common_icon_movie);
                    vh.videoIndicator.setVisibility(View.VISIBLE);
                } else if (mimeType.startsWith("audio") || mimeType.startsWith("application/ogg")) {
                    vh.thumbnail.setAudioImage(file, R.mipmap.common_icon_music);
                } else if (mimeType.startsWith("text") || mimeType.startsWith("application/pdf")) {
                    vh.thumbnail.setImage(R.mipmap.common_icon_text);
                } else if (mimeType.startsWith("application/vnd.android.package-archive")) {
                    vh.thumbnail.setImage(R.mipmap.common_icon_others);
                } else {
                    vh.thumbnail.setImage(R.mipmap.common_icon_others);
                }

                vh.time.setText(mDateFormat.format(new Date(file.lastModified())));
                vh.size.setText(SpaceFormatUtil.toStringFloat(file.length()));
                vh.size.setVisibility(View.VISIBLE);
            } else {
                vh.itemView.setBackground(null);
                Glide.clear(vh.thumbnail);
                vh.thumbnail.setImageDrawable(null);
                vh.time.setText(null);
                vh.size.setVisibility(View.GONE);
            }

            itemViewHolder.btnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list passed is always the full list, while position is the row's
                    // position in whichever list was shown when it was bound.
                    mListener.onFileClick(mOriginalFiles, file, position);
                }
            });
        } else if (holder instanceof FilePickerAdapter.GridItemViewHolder) {
            FilePickerAdapter.GridItemViewHolder vh = (GridItemViewHolder) holder;
            vh.name.setVisibility(View.GONE);
            // Files never toggled in the grid have no entry, and a missing entry shows as
            // unchecked.
            Boolean selected = mFileSelectMap.get(file);
            vh.checkBox.setChecked(selected != null ? selected : false);
            vh.checkBox.setVisibility(View.VISIBLE);
            itemViewHolder.checkBoxContainer.setVisibility(View.VISIBLE);

            // Only images get a center-cropped thumbnail; for other types, Glide.clear cancels any
            // load still running for the recycled view.
            String mimeType = FileUtil.getMimeType(file.getAbsolutePath());
            if (mimeType.startsWith("image")) {
                vh.thumbnail.setImageCenterCrop(file, R.mipmap.common_icon_picture);
            } else {
                Glide.clear(vh.thumbnail);
            }

            itemViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Example: the user checks a box, so isChecked is true; if the listener
                    // returns false, the box is set back to unchecked and false is stored.
                    final boolean interceptResult = mListener.onCheckedChanged(null, file);
                    if (interceptResult != isChecked) {
                        buttonView.setChecked(interceptResult);
                    }
                    // the state the box shows is recorded, so a rebind shows it again
                    mFileSelectMap.put(file, interceptResult);
                }
            });

            itemViewHolder.checkBoxContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the larger container clicks the check box, which toggles it and
                    // goes through the listener above.
                    itemViewHolder.checkBox.performClick();
                }
            });

        }


        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a grid, the cell opens the file and selection goes through the check box. In
                // a list, the row toggles selection and recolors itself at once instead of waiting
                // for a rebind.
                if (mIsGrid) {
                    mListener.onFileClick(mOriginalFiles, file, position);
                } else {
                    mListener.onCheckedChanged(null, file);
                    v.setBackgroundColor(mListener.isFileSelected(file) ?
                            mContext.getResources().getColor(R.color.common_list_item_bg) :
                            mContext.getResources().getColor(R.color.common_white));
                }

            }
        });
    }


    /**
     * Synchronized like the other readers, so the count is never taken while a sort or deletion
     * holds the lock. With no files set it returns zero.
     */
    @Override
    public synchronized int getItemCount() {
        if (mFiles != null) {
            return mFiles.size();
        }
        return mOriginalFiles != null ? mOriginalFiles.size() : 0;
    }

    /**
     * Directories sort ahead of files; within each group names compare ignoring case, so "b.txt"
     * follows "A.txt".
     */
    private Comparator<File> mNameAscendingComparator = new Comparator<File>() {
        public int compare(final File file1, final File file2) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            } else {
                return file1.getName().compareToIgnoreCase(file2.getName());
            }

        }
    };

    /**
     * Reverses only the name order; directories still come first.
     */
    private Comparator<File> mNameDescendingComparator = new Comparator<File>() {
        public int compare(final File file1, final File file2) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            } else {
                return file2.getName().compareToIgnoreCase(file1.getName());
            }

        }
    };

    /**
     * Within a group, files order by extension as FileUtil returns it, ignoring case, and fall
     * back to the name when both extensions are empty. Two files with the same extension compare
     * as equal, and since Collections.sort is stable they keep their earlier relative order.
     */
    private Comparator<File> mTypeAscendingComparator = new Comparator<File>() {
        public int compare(final File file1, final File file2) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            } else {
                String file1Ext = FileUtil.getFileExtension(file1.getAbsolutePath());
                String file2Ext = FileUtil.getFileExtension(file2.getAbsolutePath());
                if(TextUtils.isEmpty(file1Ext) && TextUtils.isEmpty(file2Ext)){
                    return file1.getName().compareToIgnoreCase(file2.getName());
                }else{
                    return file1Ext.compareToIgnoreCase(file2Ext);
                }
            }

        }
    };

    /**
     * Reverses the extension order, but the fallback for two empty extensions still compares names
     * in ascending order.
     */
    private Comparator<File> mTypeDescendingComparator = new Comparator<File>() {
        public int compare(final File file1, final File file2) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            } else {
                String file1Ext = FileUtil.getFileExtension(file1.getAbsolutePath());
                String file2Ext = FileUtil.getFileExtension(file2.getAbsolutePath());
                if(TextUtils.isEmpty(file1Ext) && TextUtils.isEmpty(file2Ext)){
                    return file1.getName().compareToIgnoreCase(file2.getName());
                }else {
                    return file2Ext.compareToIgnoreCase(file1Ext);
                }
            }

        }
    };

    /**
     * The long difference of two modification times is reduced to its sign rather than cast to
     * int, which could lose or flip the sign. Example: 2000 and 1500 give 500 and so 1, placing
     * file1 after file2. Ties fall back to the name.
     */
    private Comparator<File> mDateAscendingComparator = new Comparator<File>() {
        public int compare(final File file1, final File file2) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            } else {
                long ret = file1.lastModified() - file2.lastModified();
                if (ret < 0){
                    return -1;
                } else if (ret > 0){
                    return 1;
                } else {
                    return file1.getName().compareToIgnoreCase(file2.getName());
                }
            }

        }
    };

    /**
     * Subtracting in the opposite order puts newer files first; ties still use ascending name
     * order.
     */
    private Comparator<File> mDateDescendingComparator = new Comparator<File>() {
        public int compare(final File file1, final File file2) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            } else {
                long ret = file2.lastModified() - file1.lastModified();
                if (ret < 0){
                    return -1;
                } else if (ret > 0){
                    return 1;
                } else {
                    return file1.getName().compareToIgnoreCase(file2.getName());
                }
            }

        }
    };

    /**
     * The same sign reduction is applied to byte lengths. Example: 10 and 4096 give -4086 and so
     * -1, so the smaller file comes first.
     */
    private Comparator<File> mSizeAscendingComparator = new Comparator<File>() {
        public int compare(final File file1, final File file2) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            } else {
                long ret = file1.length() - file2.length();
                if (ret < 0) {
                    return -1;
                } else if (ret > 0) {
                    return 1;
                } else {
                    return file1.getName().compareToIgnoreCase(file2.getName());
                }
            }

        }
    };

    /**
     * Larger files come first; equal sizes keep ascending name order.
     */
    private Comparator<File> mSizeDescendingComparator = new Comparator<File>() {
        public int compare(final File file1, final File file2) {
            if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            } else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            } else {
                long ret = file2.length() - file1.length();
                if (ret < 0) {
                    return -1;
                } else if (ret > 0) {
                    return 1;
                } else {
                    return file1.getName().compareToIgnoreCase(file2.getName());
                }
            }

        }
    };

    /**
     * Sorts the full list in place, and does nothing when no files are set, the list is empty or
     * the sort type is null. The filtered list is not touched here; the filter pass in sortFiles
     * rebuilds it.
     */
    private synchronized void sortFilesImpl(final SortType sortType) {
        if (mOriginalFiles != null && mOriginalFiles.size() > 0 && sortType != null) {
            switch (sortType) {
                case NameAscending:
                    Collections.sort(mOriginalFiles, mNameAscendingComparator);
                    break;
                case NameDescending:
                    Collections.sort(mOriginalFiles, mNameDescendingComparator);
                    break;
                case TypeAscending:
                    Collections.sort(mOriginalFiles, mTypeAscendingComparator);
                    break;
                case TypeDescending:
                    Collections.sort(mOriginalFiles, mTypeDescendingComparator);
                    break;
                case DateAscending:
                    Collections.sort(mOriginalFiles, mDateAscendingComparator);
                    break;
                case DateDescending:
                    Collections.sort(mOriginalFiles, mDateDescendingComparator);
                    break;
                case SizeAscending:
                    Collections.sort(mOriginalFiles, mSizeAscendingComparator);
                    break;
                case SizeDescending:
                    Collections.sort(mOriginalFiles, mSizeDescendingComparator);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up every view either layout may hold. Grid binding uses the thumbnail, name, check box
     * and its container; list binding uses the thumbnail, video indicator, name and details
     * button, plus the views added in ListItemViewHolder.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        GlideImageView thumbnail;
        View videoIndicator;
        CheckBox checkBox;
        View checkBoxContainer;
        TextView name;
        ImageButton btnDetails;

        ItemViewHolder(final View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            videoIndicator = itemView.findViewById(R.id.video_indicator);
            checkBox = itemView.findViewById(R.id.cb_checked);
            checkBoxContainer = itemView.findViewById(R.id.checkbox_container);
            name = itemView.findViewById(R.id.tv_name);
            btnDetails = itemView.findViewById(R.id.btnDetails);
        }
    }

    /**
     * Adds the time and size views that only list rows fill.
     */
    private class ListItemViewHolder extends ItemViewHolder {
        TextView time;
        TextView size;

        ListItemViewHolder(final View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            size = itemView.findViewById(R.id.tv_size);
        }
    }

    private class GridItemViewHolder extends ItemViewHolder {
        GridItemViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the context given to the constructor.
     */
    public interface OnFileInteractionListener {
        // returns the checked state the file's check box should show
        boolean onCheckedChanged(final ArrayList<File> files, final File file);

        /**
         * Read when a list row is bound and after a list row is tapped, to pick its background
         * color.
         */
        boolean isFileSelected(final File file);

        void onFileClick(final ArrayList<File> files, final File file, final int position);

        /**
         * Called by selectAll with the full list.
         */
        void onSelectAll(final ArrayList<File> files, final boolean isSelectAll);
    }

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private Filter mFilter;

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * The trimmed, lowercased query from the last performFiltering, or null. It is written on the
     * filter's worker thread and read on the main thread by publishResults and sortFiles.
     */
    private String mFilterString;

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A query of only spaces passes this check but trims to empty, so it is treated like
            // no query and the whole list is returned.
            if (constraint != null && constraint.length() > 0) {
                mFilterString = constraint.toString().trim().toLowerCase();
            } else {
                mFilterString = null;
            }

            FilterResults results = new FilterResults();

            if (mOriginalFiles != null) {

                // The list is copied under the adapter lock and matching runs on the copy, so a
                // sort or deletion on another thread cannot change it during the loop.
                final int count = mOriginalFiles.size();
                final File[] newArrays = new File[count];
                synchronized (FilePickerAdapter.this) {
                    mOriginalFiles.toArray(newArrays);
                }
                if (TextUtils.isEmpty(mFilterString)) {
                    results.values = newArrays;
                    results.count = count;
                } else {
                    ArrayList<File> tmp = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        final File value = newArrays[i];
                        // Matching is a case-insensitive substring test. Example: the query " IMG
                        // " becomes "img" and matches "Holiday_img.JPG".
                        final String name = value.getName().toLowerCase();

                        if (name.contains(mFilterString)) {
                            tmp.add(value);
                        }
                    }

                    // When nothing matches, values and count stay unset, which publishResults
                    // turns into an empty list.
                    if (!tmp.isEmpty()) {
                        results.values = tmp.toArray(new File[0]);
                        results.count = tmp.size();
                    }
                }
            }

            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Without a filter string mFiles is null and mOriginalFiles is shown. Otherwise mFiles
            // holds the matches, which getItemCount and onBindViewHolder read instead.
            mFiles = TextUtils.isEmpty(mFilterString) ? null : new ArrayList<File>();
            // values stay null when nothing matched or there are no files
            if (mFiles != null && results.values != null) {
                mFiles.addAll(Arrays.asList((File[]) results.values));
            }
            notifyDataSetChanged();
        }
    }


}
