/*
 * Lets the user choose a school from a list loaded from assets/college.json, or type a name, and
 * returns the name as a String under RESULT_COLLEGE_EXTRA. loadColleges parses the file in an
 * Observable and flattens each entry's school list into colleges. The search text is debounced and
 * filtered to non-empty values before driving the adapter's filter. colleges is copied into the
 * adapter lazily, the first time a query arrives while the adapter shows no rows.
 */
package im.zuber.app.controller.activitys.commons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.FilterableListAdapter;
import app.dialog.select.LoadingDialog;
import app.util.ToastUtil;
import util.DataBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import rx.RxSchedulers;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

public class CollegeSelectActivity extends ZuberActivity {

    public static final String TAG = "CollegeSelectActivity";
    /**
     * Result key used both for the free-text "add" action and for a tapped list row; in both cases
     * the value is a plain name.
     */
    public static final String RESULT_COLLEGE_EXTRA = "RESULT_COLLEGE_SELECTED";
    public static final boolean debugEnabled = true;
    public TitleBar titleBar;
    public ListView listView;
    public EditText searchEdit;
    public CollegeAdapter collegeAdapter;

    /**
     * Filled asynchronously by loadColleges; it stays empty if the asset fails to parse.
     */
    public List<College> colleges = new ArrayList<>();
    /**
     * Shown when loading starts and dismissed in the loading Observer's onComplete.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_college_select);

        this.titleBar = findViewById(R.id.title_bar);
        this.listView = findViewById(R.id.list_view);
        this.searchEdit = findViewById(R.id.search_edit_text);
        // The right-hand title action returns whatever text is typed, even if no school matches
        // it; empty text only shows a toast.
        this.titleBar.setRightText(getString(R.string.tianjia), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CollegeSelectActivity.this.searchEdit.getText())) {
                    ToastUtil.show(CollegeSelectActivity.this.context, CollegeSelectActivity.this.getString(R.string.qingshuruxuexiao));
                    return;
                }
                // success return
                Intent data = new Intent();
                data.putExtra(RESULT_COLLEGE_EXTRA, CollegeSelectActivity.this.searchEdit.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // textChangeEvents emits the current text on subscribe as well as on edits. The 400 ms
        // debounce keeps only the last value of a burst of typing, and empty strings are dropped
        // before reaching the adapter.
        RxTextView.textChangeEvents(this.searchEdit)
                .compose(bindToLifecycle())
                .debounce(400, TimeUnit.MILLISECONDS)
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(TextViewTextChangeEvent charSequenceInitialValueObservable) throws Exception {
                        return charSequenceInitialValueObservable.text().toString();
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The subscription is set up before collegeAdapter is assigned further
                        // down, so an early emission must not touch a null adapter.
                        if (CollegeSelectActivity.this.collegeAdapter == null) {
                            return;
                        }
                        // Because loading is asynchronous, the adapter is filled only once it has
                        // zero rows. A query that arrives before loading finishes leaves it empty,
                        // and a later query fills it.
                        if (CollegeSelectActivity.this.collegeAdapter.getCount() == 0) {
                            CollegeSelectActivity.this.collegeAdapter.setItems(CollegeSelectActivity.this.colleges);
                        }
                        CollegeSelectActivity.this.collegeAdapter.getFilter().filter(s);
                    }
                });
        // The adapter starts empty; rows appear only after the first non-empty search.
        this.collegeAdapter = new CollegeAdapter(this);
        this.listView.setAdapter(this.collegeAdapter);
        // A tapped row returns that college's name, not its id.
        this.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            final College college = CollegeSelectActivity.this.collegeAdapter.getItem(i);
            // success return
            Intent data = new Intent();
            data.putExtra(RESULT_COLLEGE_EXTRA, college.name);
            setResult(RESULT_OK, data);
            finish();
        });

        try {
            // 从assets加载学校列表
            loadColleges();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------------
    // Load Colleges
    // ------------------------------------------------------------------------------

    public final void loadColleges() {
        // The dialog is created and shown before the Observable is built, and its dismissal
        // depends on onComplete reaching the Observer below.
        this.loadingDialog = new LoadingDialog(this.context);
        this.loadingDialog.show();
        Observable.create(new ObservableOnSubscribe<List<CollegeList>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CollegeList>> emitter) throws Exception {
                InputStream inputStream = null;
                InputStreamReader inputStreamReader = null;
                try {
                    // The file is expected to hold a JSON array; each element is mapped to
                    // CollegeList with Gson.
                    inputStream = getAssets().open("college.json");
                    inputStreamReader = new InputStreamReader(inputStream);
                    JsonParser parser = new JsonParser();
                    JsonArray array = parser.parse(inputStreamReader).getAsJsonArray();
                    List<CollegeList> collegeLists = new ArrayList<>();
                    Gson mapper = new Gson();
                    for (int i = 0; i < array.size(); i++) {
                        CollegeList one = mapper.fromJson(array.get(i), CollegeList.class);
                        collegeLists.add(one);
                    }
                    // All entries are emitted as one list in a single onNext call.
                    emitter.onNext(collegeLists);
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    {
                        // The reader is closed before the stream it wraps, and onComplete is
                        // signalled from the finally block.
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        emitter.onComplete();
                    }
                }
            }
        })
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<List<CollegeList>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<CollegeList> collegeLists) {
                        // Null entries and entries without a school list are skipped. Schools are
                        // appended to colleges rather than replacing it, so a second load would
                        // duplicate them.
                        for (CollegeList one : collegeLists) {
                            if (one == null) {
                                continue;
                            }
                            if (one.school == null) {
                                continue;
                            }
                            CollegeSelectActivity.this.colleges.addAll(one.school);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "解析college.json出错." + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CollegeSelectActivity.this.loadingDialog.dismiss();
                    }
                });
    }

    // ------------------------------------------------------------------------------
    // Filter item
    // ------------------------------------------------------------------------------

    public static class College implements DataBean, Serializable, FilterableListAdapter.FilterableItem {
        /**
         * One school element parsed by Gson; name is both the displayed row text and the value
         * returned by getFilterValue.
         */
        public int id;
        public String name;

        @Override
        public String getFilterValue() {
            return this.name;
        }
    }

    /**
     * One top-level element of college.json; only its school list is used when building colleges.
     */
    public static class CollegeList implements DataBean, Serializable {
        public int id;
        public String name;
        public List<College> school;
    }

    // ------------------------------------------------------------------------------
    // List支持检索的适配器
    // ------------------------------------------------------------------------------
    public class CollegeAdapter extends FilterableListAdapter<College> {

        /**
         * Filtering is inherited from FilterableListAdapter, which works on
         * College.getFilterValue, that is, the name.
         */
        public CollegeAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as a TextView. A new view is styled with
            // R.style.RowMin, and R.dimen.text_size_subhead_body is applied in pixels, so no
            // second density scaling happens.
            TextView view;
            if (convertView == null) {
                view = new TextView(new ContextThemeWrapper(this.contextRef.get(), R.style.RowMin));
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, CollegeSelectActivity.this.getResources().getDimensionPixelSize(R.dimen.text_size_subhead_body));
            } else {
                view = (TextView) convertView;
            }

            College college = getItem(position);
            view.setText(college.name);
            return view;
        }
    }
}
