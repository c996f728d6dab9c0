/*
 * Holds app-wide static values shared across screens. These include theme colours, currency
 * symbols and separators, on/off flags for the enquiry forms, compare and WPML, string keys for
 * passing values such as car and user ids between components, and price-range bounds. Most fields
 * are mutable statics: any screen can overwrite them, and every later reader sees the new value.
 * Only five are final. getSortList is the single method; it builds the sort options from string
 * resources.
 */
package com.mibetor.cardealer.Utills;

import android.app.Activity;

import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.Models.Sort;
import com.mibetor.cardealer.R;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    public static int selectedImage;
    public static final String DynamicLinkIosParameters = "";
    public static final String AppleAppStoreId = "1234567890";
    public static final String AppleAppVersion = "1.0";
    public static final String DeepLinkDomain = "https://cardealer.page.link";
    public static final int PlaystoreMinimumVersion = 1;
    /**
     * Starts false and is not changed in this class. Anything that sets it changes the layout
     * direction for every reader.
     */
    public static boolean IS_RTL = false;

    public static String colorPrimary = "#D50000";
    public static String colorAccent = "#E6000000";

    public static String placeHolderImage = "";

    /**
     * Has no initializer, so it is null until assigned; readers must handle null.
     */
    public static HomeResponce.Data data;
    /**
     * These are boxed Booleans starting at false. Testing one in an if unboxes it, so a later
     * assignment of null would throw at that point.
     */
    public static Boolean request_info = false;
    public static Boolean make_an_offer = false;
    public static Boolean schedule_test_drive = false;
    public static Boolean email_to_friend = false;
    public static Boolean financial_form = false;

    public static Boolean isCompare = false;

    public static Boolean isWpmlActive = false;

    public static String currencySymbol = "";
    public static String symbolPosition = "";
    public static String seperator = "";
    /**
     * These two separators start with real defaults, while the other currency fields start empty
     * until they are filled in.
     */
    public static String thousandSeperatorSymbol = ",";
    public static String decimalSeparatorSymbol = ".";
    public static String decimalPlaces = "";
    public static String currencyCode = "";

    public static String carId = "car_id";
    public static String userId = "user_id";
    public static String Form = "from";
    public static String fromdeeplink = "fromdeeplink";
    public static String ContactUs = "";
    public static String BlogDetailPageLink = "";
    public static String BlogDetailSuffix = "?pgs_mobile_id=";
    public static String DEVICE_TOKEN = "";

    public static String MIN_PRICE = "min_price";
    public static String MAX_PRICE = "max_price";
    public static String Reason = "reasonstobuy";
    public static String Title = "title";
    public static String Position = "Position";
    public static String UpdatebeforeURL = "";
    public static String UpdateafterURL = "";
    public static String getcount = "";

    public static List<HomeResponce.WpmlLanguage> languageArrayList = new ArrayList<>();
    /**
     * Has no initializer, so it stays null until a list is assigned.
     */
    public static ArrayList<String> FILTER_ATTRIBUTE_Compare;
    public static String FILTER_ATTRIBUTE = "filter_attribute";
    public static boolean shouldExecuteOnResume = false;
    public static String editcarlink = "editcarlink";
    public static String postcount = "";

    /**
     * Returns a newly built list on every call, so a caller may change it without affecting
     * others. It always holds five entries whose ids 0 to 4 match their order. Each entry carries
     * a key such as "sale_price" for the price option. Labels come from the given activity's
     * string resources, so they follow its current locale.
     */
    public static List<Sort> getSortList(Activity activity) {
        List<Sort> sortList = new ArrayList<>();

        if (sortList.size() == 0) {
            sortList.add(new Sort(activity.getString(R.string.sort_by_default), 0, "default"));
            sortList.add(new Sort(activity.getString(R.string.sort_by_name), 1, "name"));
            sortList.add(new Sort(activity.getString(R.string.sort_by_price), 2, "sale_price"));
            sortList.add(new Sort(activity.getString(R.string.sort_by_Date), 3, "date"));
            sortList.add(new Sort(activity.getString(R.string.sort_by_year), 4, "year"));
        }
        return sortList;
    }

    /**
     * Long bounds for the compare price range start at zero. The int slider values below start at
     * 0 and 1000.
     */
    public static long MIN_PRICE_Compare = 0;
    public static long MAX_PRICE_Compare = 0;

    public static int min_price_value = 0;
    public static int max_price_value = 1000;
}
