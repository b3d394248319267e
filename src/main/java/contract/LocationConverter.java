/*
 * Builds an AMapLocation from a platform Location. The coordinates are wrapped first. One
 * reverse-geocode result then fills the fields from country down to street. The locality name is
 * looked up in AreaRepository to set the city and ad codes, and the ad code is narrowed to a
 * district when one matches.
 */
package contract;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.amap.api.location.AMapLocation;

import app.area.AreaRepository;
import im.zuber.android.beans.pojo.Area;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Turns a platform Location into an AMapLocation: the coordinates as they are, the address from the
 * platform Geocoder, and the ad code from the local area table (the district of the found city).
 */
public class LocationConverter {

    /**
     * Throws IOException for a null location, and lets the Geocoder's IOException pass through.
     */
    public static AMapLocation toAMapLocation(Context context, Location location) throws IOException {
        if (location == null) {
            throw new IOException("no location");
        }
        AMapLocation aMapLocation = new AMapLocation(location);
        List<Address> addresses = new Geocoder(context, Locale.CHINA)
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        // With no geocoder result, only the wrapped coordinates are returned.
        if (addresses == null || addresses.isEmpty()) {
            return aMapLocation;
        }
        Address address = addresses.get(0);
        aMapLocation.setCountry(address.getCountryName());
        aMapLocation.setProvince(address.getAdminArea());
        aMapLocation.setCity(address.getLocality());
        aMapLocation.setDistrict(address.getSubLocality());
        aMapLocation.setStreet(address.getThoroughfare());
        aMapLocation.setAddress(address.getAddressLine(0));
        // Without a locality no area lookup happens, and both codes stay unset.
        Area city = address.getLocality() == null ? null : AreaRepository.findCityArea(address.getLocality());
        if (city != null) {
            aMapLocation.setCityCode(String.valueOf(city.id));
            // The ad code starts as the city id and is replaced only if a district matches.
            aMapLocation.setAdCode(String.valueOf(city.id));
            for (Area district : AreaRepository.getChildAreas(city.id)) {
                // A prefix match: a sub-locality "X District" matches a district named "X". Every
                // match overwrites the code, so the last matching child in the list wins.
                if (address.getSubLocality() != null && address.getSubLocality().startsWith(district.name)) {
                    aMapLocation.setAdCode(String.valueOf(district.id));
                }
            }
        }
        return aMapLocation;
    }
}
