/*
 * Lets the user narrow a room search by place in one of three mutually exclusive ways and hands
 * the choice to a listener as a SearchResult. initView builds the four adapters, wires their
 * selection callbacks so each choice clears the others, reads the city's regions and subway lines
 * once, and opens the nearby tab. The choice is held only in the select flags of the adapters'
 * items and of every line's stations. buildSearchResult, setSearchResult and the clear methods all
 * read or write those flags directly. The location fix comes from outside: startLocating calls the
 * start listener, and the host answers with setLocation or one of the permission methods.
 */
package im.zuber.app.controller.filter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

import account.InitManager;
import app.config5.AppPrefs;
import app.room.adapter.NearbyFilterAdapter;
import app.room.adapter.RegionFilterAdapter;
import app.room.adapter.StationFilterAdapter;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.android.beans.dto.init.NearByData;
import im.zuber.android.beans.dto.init.Region;
import im.zuber.android.beans.dto.init.RegionData;
import im.zuber.android.beans.dto.init.StationData;
import im.zuber.android.beans.dto.init.SubwayLine;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.common.SearchResult;
import im.zuber.app.databinding.ViewLocationFilterBinding;
import im.zuber.common.widget.FilterLayout;

/**
 * Location filter: nearby (a distance around the current location), region (the business areas of
 * the user's city) or subway (stations of the city's lines, up to ten). Enter reports the choice
 * as a SearchResult; reset clears it. The nearby tab asks the start listener for a location fix,
 * which comes back through setLocation.
 */
public class LocationFilterView extends FilterLayout {
    /**
     * Tab ids are kept in currentTab. showTab treats any value other than TAB_REGION and
     * TAB_SUBWAY as the nearby tab.
     */
    public static final int TAB_NEARBY = 0;
    public static final int TAB_REGION = 1;
    public static final int TAB_SUBWAY = 2;

    public ViewLocationFilterBinding binding;
    public NearbyFilterAdapter nearbyAdapter;
    public RegionFilterAdapter regionAdapter;
    public SubwayLineAdapter lineAdapter;
    public StationFilterAdapter stationAdapter;

    /**
     * Records which adapter list1 currently holds. The list1 click handler reads it to tell a
     * subway-line click from a click on the other tabs.
     */
    public int currentTab = TAB_NEARBY;
    /**
     * Last fix from setLocation. While it is null, a nearby pick is left out of buildSearchResult,
     * and each visit to the nearby tab asks for a fix again.
     */
    public AMapLocation location;
    public boolean locating = false;
    /**
     * SubwayLineAdapter reads this field live, so after the list is replaced a
     * notifyDataSetChanged call is enough to show it.
     */
    public List<SubwayLine> subwayLines = new ArrayList<>();
    /**
     * The line whose stations fill list2. resetSelection keeps it, so a reopened subway tab
     * returns to the same line.
     */
    public SubwayLine currentLine;

    public OnLocationSelectedListener filterListener;
    public OnLocationStartListener startListener;

    public View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reset();
        }
    };

    public View.OnClickListener enterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, enter does nothing and no result is built.
            if (filterListener != null) {
                filterListener.onLocationSelected(buildSearchResult());
            }
        }
    };

    public LocationFilterView(Context context) {
        super(context);
        initView();
    }

    public LocationFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LocationFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor after the field initializers, so startListener is still null
     * here. The locating request made by the closing showTab therefore only changes the text. The
     * host first hears of it on a later nearby-tab visit or a tap on the locating line.
     */
    public final void initView() {
        binding = ViewLocationFilterBinding.inflate(LayoutInflater.from(getContext()), this, true);

        nearbyAdapter = new NearbyFilterAdapter(getContext());
        nearbyAdapter.setItems(buildNearbyOptions());
        regionAdapter = new RegionFilterAdapter(getContext());
        lineAdapter = new SubwayLineAdapter();
        stationAdapter = new StationFilterAdapter(getContext());
        stationAdapter.setOnItemSelectListener(new StationFilterAdapter.OnStationSelectListener() {
            @Override
            public void onItemSelected(int regionIndex) {
                // A station pick clears nearby and region, then redraws the line list so each
                // line's count of selected stations follows.
                nearbyAdapter.clearSelection();
                regionAdapter.clearSelection();
                lineAdapter.notifyDataSetChanged();
            }

            @Override
            public int getSelectedCount() {
                // Counts selected stations over all lines, not just the shown one, so the station
                // adapter sees the whole subway choice.
                return getSelectedStations().size();
            }
        });
        // Nearby, region and subway are exclusive: picking one clears the other two.
        nearbyAdapter.setOnItemSelectListener(new NearbyFilterAdapter.OnNearbySelectListener() {
            @Override
            public void onItemSelected(int regionIndex) {
                regionAdapter.clearSelection();
                // clearStations redraws both the station and the line lists, so the line counts
                // drop to zero as well.
                clearStations();
            }
        });
        regionAdapter.setOnItemSelectListener(new RegionFilterAdapter.OnRegionSelectListener() {
            @Override
            public void onItemSelected(int regionIndex) {
                nearbyAdapter.clearSelection();
                clearStations();
            }
        });
        binding.viewLocationFilterList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list1 is shared by all three tabs, so a click picks a line only while the subway
                // tab shows. The position indexes subwayLines because lineAdapter's getItem does
                // too.
                if (currentTab == TAB_SUBWAY) {
                    selectLine(subwayLines.get(position));
                }
            }
        });

        binding.viewLocationFilterNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(TAB_NEARBY);
            }
        });
        binding.viewLocationFilterRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(TAB_REGION);
            }
        });
        binding.viewLocationFilterSubway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(TAB_SUBWAY);
            }
        });
        binding.viewLocationFilterLocationing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocating();
            }
        });
        binding.viewLocationFilterWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning is visible only after a permission denial, so this tap leads from
                // that state to the app's settings page.
                openAppSettings();
            }
        });
        binding.btnReset.setOnClickListener(resetClickListener);
        binding.btnEnter.setOnClickListener(enterClickListener);

        // Data must be loaded before showTab so the empty hint and the subway tab's visibility
        // come out right. City data is read only here, so a later city change needs another
        // loadCityData call.
        loadCityData();
        binding.loadingLayout.showContent();
        showTab(TAB_NEARBY);
    }

    /**
     * 附近的距离选项（千米）
     */
    public static List<NearByData> buildNearbyOptions() {
        // Builds a new list on each call, so the adapter owns its own NearByData objects whose
        // select flags it changes.
        List<NearByData> options = new ArrayList<>();
        options.add(new NearByData("500米", 0.5));
        options.add(new NearByData("1千米", 1));
        options.add(new NearByData("2千米", 2));
        options.add(new NearByData("3千米", 3));
        return options;
    }

    /**
     * Regions and subway lines of the user's city come from the cached init setting.
     */
    public final void loadCityData() {
        InitSetting setting = InitManager.getCachedInitSetting();
        List<RegionData> regions = new ArrayList<>();
        // The list is replaced, not cleared, so the old lines' station flags go with it. The inner
        // adapter sees the new list through the field.
        subwayLines = new ArrayList<>();
        if (setting != null) {
            Area city = AppPrefs.getUserCity();
            if (setting.region != null) {
                for (Region region : setting.region) {
                    // Regions are kept only for the user's city, matched by name. With no saved
                    // city, every city's regions are merged. Subway lines below are taken as
                    // stored.
                    if (region.data != null && (city == null || TextUtils.equals(region.city, city.getName()))) {
                        regions.addAll(region.data);
                    }
                }
            }
            if (setting.subwayLine != null) {
                subwayLines.addAll(setting.subwayLine);
            }
        }
        regionAdapter.setItems(regions);
        lineAdapter.notifyDataSetChanged();
        // With no lines, the subway tab and the station view are hidden. The subway tab is then
        // reached only through setSearchResult, where it shows the empty hint.
        binding.viewLocationFilterSubway.setVisibility(subwayLines.isEmpty() ? GONE : VISIBLE);
        binding.viewLocationFilterStation.setVisibility(subwayLines.isEmpty() ? GONE : VISIBLE);
    }

    public void showTab(int tab) {
        currentTab = tab;
        binding.viewLocationFilterNearby.setSelected(tab == TAB_NEARBY);
        binding.viewLocationFilterRegion.setSelected(tab == TAB_REGION);
        binding.viewLocationFilterSubway.setSelected(tab == TAB_SUBWAY);
        // The warning is hidden on every tab switch, and only onPermissionDenied shows it again.
        binding.viewLocationFilterWarning.setVisibility(GONE);
        binding.viewLocationFilterLocationing.setVisibility(tab == TAB_NEARBY ? VISIBLE : GONE);
        binding.viewLocationFilterList2.setVisibility(tab == TAB_SUBWAY ? VISIBLE : GONE);
        binding.viewLocationFilterListLine.setVisibility(tab == TAB_SUBWAY ? VISIBLE : GONE);
        boolean empty;
        switch (tab) {
            case TAB_REGION:
                binding.viewLocationFilterList1.setAdapter(regionAdapter);
                empty = regionAdapter.getCount() == 0;
                break;
            case TAB_SUBWAY:
                binding.viewLocationFilterList1.setAdapter(lineAdapter);
                binding.viewLocationFilterList2.setAdapter(stationAdapter);
                // On the first subway visit the first line is picked so the station list is not
                // blank. Later visits keep currentLine.
                if (currentLine == null && !subwayLines.isEmpty()) {
                    selectLine(subwayLines.get(0));
                }
                empty = subwayLines.isEmpty();
                break;
            default:
                binding.viewLocationFilterList1.setAdapter(nearbyAdapter);
                // The nearby tab always has its four distances, so it never shows the empty hint.
                // Without a fix it starts locating again on every visit.
                empty = false;
                if (location == null) {
                    startLocating();
                } else {
                    showLocation();
                }
                break;
        }
        // Example: a city with no regions in the setting gives regionAdapter.getCount() of 0, so
        // the region tab shows only the hint and hides the lists.
        binding.viewLocationFilterHint.setVisibility(empty ? VISIBLE : GONE);
        binding.viewLocationFilterItemsWraper.setVisibility(empty ? GONE : VISIBLE);
    }

    public void selectLine(SubwayLine line) {
        for (SubwayLine item : subwayLines) {
            // Lines are compared by identity, so only the given line is flagged. A line not in
            // subwayLines leaves every line unflagged.
            item.select = item == line;
        }
        currentLine = line;
        // A line without stations shows an empty station list rather than keeping the previous
        // line's stations.
        stationAdapter.setItems(line.stations != null ? line.stations : new ArrayList<StationData>());
        lineAdapter.notifyDataSetChanged();
    }

    public void startLocating() {
        locating = true;
        binding.viewLocationFilterLocationing.setText("正在定位…");
        if (startListener != null) {
            startListener.onLocationStart();
        }
    }

    /**
     * 定位成功
     */
    public void setLocation(AMapLocation location) {
        // Stores the fix and writes its address into the locating line even while another tab is
        // showing. buildSearchResult pairs this fix with a nearby pick.
        this.location = location;
        locating = false;
        showLocation();
    }

    public final void showLocation() {
        binding.viewLocationFilterWarning.setVisibility(GONE);
        // Only reached once a fix is stored: showTab checks for it, and setLocation stores it
        // first.
        binding.viewLocationFilterLocationing.setText("当前位置：" + SearchResult.getDistrictStreetStreetNum(location));
    }

    /**
     * 定位权限被拒绝
     */
    public void onPermissionDenied() {
        locating = false;
        // Leaves location as it was, so an earlier fix still feeds buildSearchResult. Tapping the
        // locating line retries, and tapping the warning opens settings.
        binding.viewLocationFilterLocationing.setText("定位失败，点击重试");
        binding.viewLocationFilterWarning.setText("未获得定位权限，点击前往设置开启");
        binding.viewLocationFilterWarning.setVisibility(VISIBLE);
    }

    /**
     * 定位权限被永久拒绝，需到设置中开启
     */
    public void showPermissionSettings() {
        // Shows the same denied state, whose warning already leads to the settings page.
        onPermissionDenied();
    }

    public final void openAppSettings() {
        // The package: URI names this app, so the details page that opens is its own. NEW_TASK is
        // needed because getContext() need not be an Activity, and starting an activity from a
        // non-Activity context without it throws.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Shows the given result's choice again: its tab and its selected item or stations.
     */
    public void setSearchResult(SearchResult searchResult) {
        // All flags are cleared first, so only the result's own choice is shown. A null result
        // leaves everything cleared and the tab unchanged.
        resetSelection();
        if (searchResult == null) {
            return;
        }
        // Fields are checked in the order buildSearchResult fills them: nearby, then region, then
        // stations. The nearby branch may start locating through showTab when there is no fix.
        if (searchResult.nearByData != null) {
            nearbyAdapter.selectItem(searchResult.nearByData);
            showTab(TAB_NEARBY);
        } else if (searchResult.regionData != null) {
            regionAdapter.selectItem(searchResult.regionData);
            showTab(TAB_REGION);
        } else if (!TextUtils.isEmpty(searchResult.stations)) {
            List<String> ids = new ArrayList<>();
            // Example: " 12, 34" gives "12" and "34" after trimming. A station whose id is 34 then
            // matches through String.valueOf.
            for (String id : searchResult.stations.split(",")) {
                ids.add(id.trim());
            }
            SubwayLine firstLine = null;
            for (SubwayLine line : subwayLines) {
                if (line.stations == null) {
                    continue;
                }
                for (StationData station : line.stations) {
                    // Every station's flag is written, true or false, so leftovers from any
                    // earlier choice are overwritten.
                    station.select = ids.contains(String.valueOf(station.id));
                    // The line shown is the first one in subwayLines that holds a match. With no
                    // match, currentLine stays as it was.
                    if (station.select && firstLine == null) {
                        firstLine = line;
                    }
                }
            }
            if (firstLine != null) {
                selectLine(firstLine);
            }
            showTab(TAB_SUBWAY);
        }
    }

    /**
     * Clears every choice and shows the nearby tab again.
     */
    public void reset() {
        resetSelection();
        resetDisplay();
    }

    /**
     * Back to the first tab, the nearby distances.
     */
    public void resetDisplay() {
        showTab(TAB_NEARBY);
    }

    /**
     * Only the select flags change. currentLine, location and the tab stay as they are.
     */
    public void resetSelection() {
        nearbyAdapter.clearSelection();
        regionAdapter.clearSelection();
        clearStations();
    }

    public final void clearStations() {
        for (SubwayLine line : subwayLines) {
            if (line.stations != null) {
                for (StationData station : line.stations) {
                    station.select = false;
                }
            }
        }
        stationAdapter.notifyDataSetChanged();
        lineAdapter.notifyDataSetChanged();
    }

    public final List<StationData> getSelectedStations() {
        List<StationData> selected = new ArrayList<>();
        for (SubwayLine line : subwayLines) {
            if (line.stations != null) {
                for (StationData station : line.stations) {
                    // contains uses equals, so two equal station entries, such as one listed under
                    // two lines, are added once.
                    if (station.select && !selected.contains(station)) {
                        selected.add(station);
                    }
                }
            }
        }
        return selected;
    }

    /**
     * The current choice: a nearby distance with the location fix, a region, or the selected
     * stations (ids joined by ",", names by "、"). Nothing chosen gives an empty result.
     */
    public SearchResult buildSearchResult() {
        SearchResult result = new SearchResult();
        // Nearby is checked first, then region, then stations, and the first hit returns at once.
        // A selected distance without a fix is skipped, and since picks are exclusive the result
        // then comes back empty.
        for (int i = 0; i < nearbyAdapter.getCount(); i++) {
            NearByData nearby = nearbyAdapter.getItem(i);
            if (nearby.select && location != null) {
                result.nearByData = nearby;
                result.initLocationData(location);
                return result;
            }
        }
        for (int i = 0; i < regionAdapter.getCount(); i++) {
            RegionData region = regionAdapter.getItem(i);
            if (region.select) {
                result.regionData = region;
                return result;
            }
        }
        List<StationData> stations = getSelectedStations();
        if (!stations.isEmpty()) {
            // Example: selected stations with ids 12 and 34 give stations "12,34", and stationsDes
            // joins their names with "、".
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (StationData station : stations) {
                if (ids.length() > 0) {
                    ids.append(",");
                    names.append("、");
                }
                ids.append(station.id);
                names.append(station.name);
            }
            result.stations = ids.toString();
            result.stationsDes = names.toString();
            List<SubwayLine> lines = new ArrayList<>();
            for (SubwayLine line : subwayLines) {
                // Every line whose getSelectLabel is non-empty goes into result.subwayLines, in
                // list order.
                if (!TextUtils.isEmpty(line.getSelectLabel())) {
                    lines.add(line);
                }
            }
            result.subwayLines = lines;
        }
        return result;
    }

    @Override
    public void onDismiss() {
        // FilterLayout's own dismiss handling runs before the listener is told.
        super.onDismiss();
        if (filterListener != null) {
            filterListener.onDismiss();
        }
    }

    public void setOnLocaltionFilterListener(OnLocationSelectedListener listener) {
        this.filterListener = listener;
    }

    public void setLocationRoomSearchListener(OnLocationStartListener listener) {
        this.startListener = listener;
    }

    /**
     * Subway lines of the list on the left, each with the number of its selected stations.
     */
    public class SubwayLineAdapter extends BaseAdapter {
        /**
         * Inner class that reads the view's subwayLines field directly, so it always shows the
         * current list. Item ids are positions.
         */
        @Override
        public int getCount() {
            return subwayLines.size();
        }

        @Override
        public SubwayLine getItem(int position) {
            return subwayLines.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is a LocationFilterSubLineView; otherwise a
            // new one is built. Either way it is bound to the line at this position.
            LocationFilterSubLineView view = convertView instanceof LocationFilterSubLineView
                    ? (LocationFilterSubLineView) convertView
                    : new LocationFilterSubLineView(getContext());
            view.bind(getItem(position));
            return view;
        }
    }

    public interface OnLocationSelectedListener {
        /**
         * Called on enter with the built result, which is empty when nothing usable is chosen.
         */
        void onLocationSelected(SearchResult result);

        /**
         * Called after FilterLayout's onDismiss has run.
         */
        void onDismiss();
    }

    public interface OnLocationStartListener {
        /**
         * Asks the host for a fix. The answer comes back through setLocation, or through
         * onPermissionDenied or showPermissionSettings when permission is refused.
         */
        void onLocationStart();
    }
}
