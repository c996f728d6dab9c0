/*
 * Describes the JSON body of the home screen response as objects that Gson fills. The top level
 * holds a status flag, a message and a Data block. Data nests sliders, new, used and popular car
 * lists, brands, HTML blocks, form switches, listing defaults, a price range, and app
 * configuration with currency and language settings. Gson fills the public fields by matching each
 * @SerializedName key, and each with* method sets one field and returns the same object so calls
 * can chain. Every nested type is a non-static inner class, so creating one in code needs an
 * enclosing HomeResponce instance. No field is validated, and a key missing from the JSON leaves
 * its field at the Java default.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeResponce {

    /**
     * Boxed, so an absent or null "status" key leaves null instead of false. Unboxing it directly,
     * as in an if test, then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Stays null when the response has no "data" object, so callers must check it before reaching
     * any nested list or setting.
     */
    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Each with* setter in this file writes the field on this same object and returns it, so calls
     * chain, e.g. new HomeResponce().withStatus(true).withMessage(m). The reference passed in is
     * stored as is.
     */
    public  HomeResponce withStatus(Boolean status) {
        this.status = status;
        return this;
    }
    public HomeResponce withMessage(String message) {
        this.message = message;
        return this;
    }
    public  HomeResponce withData(Data data) {
        this.data = data;
        return this;
    }

    /**
     * Returns a new, empty Car on every call, not a car from the parsed data, so its fields are
     * all null or 0. Because Car is an inner class, the new instance is bound to this HomeResponce
     * as its enclosing object.
     */
    public Car getcCar() {
        return new Car();
    }

    /**
     * Works like getcCar but for Price__: each call returns a fresh object with null tax label and
     * prices, unrelated to any price inside data.
     */
    public Price__ getPrice() {
        return new Price__();
    }

    /**
     * Entry type for the "new_cars" and "used_cars" arrays. It maps the same keys as Car but nests
     * Price and Attributes instead of Price__ and Attributes__, so the two are different Java
     * types even when their JSON is identical.
     */
    public class NewOrUsedCarList {

        @SerializedName("car_status")
        @Expose
        public String carStatus;
        /**
         * Primitive int, so a missing "car_id" reads as 0, and a caller cannot tell that apart
         * from a real id of 0.
         */
        @SerializedName("car_id")
        @Expose
        public int carId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("attributes")
        @Expose
        public Attributes attributes;
        @SerializedName("price")
        @Expose
        public Price price;

        public NewOrUsedCarList withCarStatus(String carStatus) {
            this.carStatus = carStatus;
            return this;
        }

        public NewOrUsedCarList withCarId(int carId) {
            this.carId = carId;
            return this;
        }

        public NewOrUsedCarList withTitle(String title) {
            this.title = title;
            return this;
        }

        public NewOrUsedCarList withImage(String image) {
            this.image = image;
            return this;
        }

        public NewOrUsedCarList withAttributes(Attributes attributes) {
            this.attributes = attributes;
            return this;
        }

        public NewOrUsedCarList withPrice(Price price) {
            this.price = price;
            return this;
        }

    }

    /**
     * Prices arrive as text and are stored unchanged, and nothing here parses, formats or compares
     * them. Any numeric use needs parsing by the caller, which must cope with null or non-numeric
     * strings.
     */
    public class Price {

        @SerializedName("tax_label")
        @Expose
        public String taxLabel;
        @SerializedName("regular_price")
        @Expose
        public String regularPrice;
        @SerializedName("sale_price")
        @Expose
        public String salePrice;

        public Price withTaxLabel(String taxLabel) {
            this.taxLabel = taxLabel;
            return this;
        }

        public Price withRegularPrice(String regularPrice) {
            this.regularPrice = regularPrice;
            return this;
        }

        public Price withSalePrice(String salePrice) {
            this.salePrice = salePrice;
            return this;
        }

    }

    /**
     * Year, transmission and mileage are all kept as the strings the server sends, with no numeric
     * conversion.
     */
    public class Attributes {

        @SerializedName("car_year")
        @Expose
        public String carYear;
        @SerializedName("car_transmission")
        @Expose
        public String carTransmission;
        @SerializedName("car_mileage")
        @Expose
        public String carMileage;

        public Attributes withCarYear(String carYear) {
            this.carYear = carYear;
            return this;
        }

        public Attributes withCarTransmission(String carTransmission) {
            this.carTransmission = carTransmission;
            return this;
        }

        public Attributes withCarMileage(String carMileage) {
            this.carMileage = carMileage;
            return this;
        }

    }

    /**
     * Holds every section of the home payload. Each section is independent and may be null when
     * its key is missing, so code showing one section only needs to check that field.
     */
    public class Data {
        @SerializedName("application_configuration")
        @Expose
        public ApplicationConfiguration applicationConfiguration;
        @SerializedName("add_car")
        @Expose
        public String addCar;
        /**
         * The explicit null initializer matches the default. Without the key the list stays null,
         * not empty, so iterate only after a null check; the same holds for the other lists in
         * this file.
         */
        @SerializedName("home_slider")
        @Expose
        public List<HomeSlider> homeSlider = null;
        @SerializedName("new_cars")
        @Expose
        public List<NewOrUsedCarList> newCars = null;
        /**
         * Shares its element type with newCars, so which list an entry came from is known only by
         * the field it sits in.
         */
        @SerializedName("used_cars")
        @Expose
        public List<NewOrUsedCarList> usedCars = null;
        @SerializedName("popular_cars")
        @Expose
        public PopularCars popularCars;
        @SerializedName("top_brands")
        @Expose
        public TopBrands topBrands;
        @SerializedName("html_blocks")
        @Expose
        public HtmlBlocks htmlBlocks;
        @SerializedName("forms")
        @Expose
        public Forms forms;
        @SerializedName("listing_settings")
        @Expose
        public ListingSettings listingSettings;
        @SerializedName("price_range")
        @Expose
        public PriceRange priceRange;
        /**
         * Primitive with a false default, so an absent key and an explicit false look the same to
         * callers.
         */
        @SerializedName("is_front_end_enable")
        @Expose
        public boolean is_front_end_enable=false;

        public Data withApplicationConfiguration(ApplicationConfiguration applicationConfiguration) {
            this.applicationConfiguration = applicationConfiguration;
            return this;
        }

        public Data withHomeSlider(List<HomeSlider> homeSlider) {
            this.homeSlider = homeSlider;
            return this;
        }

        public Data withNewCars(List<NewOrUsedCarList> newCars) {
            this.newCars = newCars;
            return this;
        }

        public Data withUsedCars(List<NewOrUsedCarList> usedCars) {
            this.usedCars = usedCars;
            return this;
        }

        public Data withPopularCars(PopularCars popularCars) {
            this.popularCars = popularCars;
            return this;
        }

        public Data withTopBrands(TopBrands topBrands) {
            this.topBrands = topBrands;
            return this;
        }

        public Data withHtmlBlocks(HtmlBlocks htmlBlocks) {
            this.htmlBlocks = htmlBlocks;
            return this;
        }

        public Data withForms(Forms forms) {
            this.forms = forms;
            return this;
        }

        public Data withListingSettings(ListingSettings listingSettings) {
            this.listingSettings = listingSettings;
            return this;
        }

        public Data withPriceRange(PriceRange priceRange) {
            this.priceRange = priceRange;
            return this;
        }

    }

   /**
    * Global settings for the app: an RTL flag, a language, an application colour string, a
    * placeholder image, two link strings, and nested currency and language settings. Colour and
    * links are kept as unchecked strings.
    */
   public class ApplicationConfiguration {

        /**
         * Boxed, so it is null on a response without "rtl_enable", and unboxing it then throws.
         */
        @SerializedName("rtl_enable")
        @Expose
        public Boolean rtlEnable;
        @SerializedName("language")
        @Expose
        public String language;
        @SerializedName("application_color")
        @Expose
        public String applicationColor;
        @SerializedName("default_place_holder_image")
        @Expose
        public String defaultPlaceHolderImage;
        @SerializedName("blog_detail_page_link")
        @Expose
        public String blogDetailPageLink;
        @SerializedName("contact_us_link")
        @Expose
        public String contactUsLink;
        /**
         * A nested object parsed through its own keys. It is null when the response has no
         * "currency_settings", in which case callers formatting prices need their own fallback.
         */
        @SerializedName("currency_settings")
        @Expose
        public CurrencySettings currencySettings;
        @SerializedName("wpml")
        @Expose
        public Wpml wpml;
        public ApplicationConfiguration withCurrencySettings(CurrencySettings currencySettings) {
            this.currencySettings = currencySettings;
            return this;
        }
        public ApplicationConfiguration withApplicationColor(String applicationColor) {
            this.applicationColor = applicationColor;
            return this;
        }
        public ApplicationConfiguration withDefaultPlaceHolderImage(String defaultPlaceHolderImage) {
            this.defaultPlaceHolderImage = defaultPlaceHolderImage;
            return this;
        }
        public ApplicationConfiguration withContactUsLink(String contact_us_link) {
            this.contactUsLink = contact_us_link;
            return this;
        }

        public ApplicationConfiguration withrtlEnable(Boolean rt_Enable) {
            this.rtlEnable = rt_Enable;
            return this;
        }
       public ApplicationConfiguration withlanguage(String language) {
           this.language = language;
           return this;
       }

       public ApplicationConfiguration withWpml(Wpml wpml) {
           this.wpml = wpml;
           return this;
       }

    }
    /**
     * One slide per array element. The id and URL are both strings and are not checked against
     * each other.
     */
    public class HomeSlider {

        @SerializedName("upload_image_id")
        @Expose
        public String uploadImageId;
        @SerializedName("upload_image_url")
        @Expose
        public String uploadImageUrl;

        public HomeSlider withUploadImageId(String uploadImageId) {
            this.uploadImageId = uploadImageId;
            return this;
        }

        public HomeSlider withUploadImageUrl(String uploadImageUrl) {
            this.uploadImageUrl = uploadImageUrl;
            return this;
        }

    }
    /**
     * Entry type for popular_cars.cars. It uses the same JSON keys as NewOrUsedCarList but nests
     * Price__ and Attributes__, and unlike NewOrUsedCarList it has a getPrice accessor.
     */
    public class Car {

        @SerializedName("car_status")
        @Expose
        public String carStatus;
        @SerializedName("car_id")
        @Expose
        public int carId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("attributes")
        @Expose
        public Attributes__ attributes;
        @SerializedName("price")
        @Expose
        public Price__ price;

        public Car withCarStatus(String carStatus) {
            this.carStatus = carStatus;
            return this;
        }

        public Car withCarId(int carId) {
            this.carId = carId;
            return this;
        }

        public Car withTitle(String title) {
            this.title = title;
            return this;
        }

        public Car withImage(String image) {
            this.image = image;
            return this;
        }

        public Car withAttributes(Attributes__ attributes) {
            this.attributes = attributes;
            return this;
        }

        public Car withPrice(Price__ price) {
            this.price = price;
            return this;
        }
        /**
         * Returns the parsed price object, which is null when the car has no "price" key. The
         * outer getPrice differs: it always builds a new empty Price__.
         */
        public Price__ getPrice() {
            return price;
        }
    }
    /**
     * Same three keys and string handling as Price, in a separate type that Car refers to.
     */
    public class Price__ {

        @SerializedName("tax_label")
        @Expose
        public String taxLabel;
        @SerializedName("regular_price")
        @Expose
        public String regularPrice;
        @SerializedName("sale_price")
        @Expose
        public String salePrice;

        public Price__ withTaxLabel(String taxLabel) {
            this.taxLabel = taxLabel;
            return this;
        }

        public Price__ withRegularPrice(String regularPrice) {
            this.regularPrice = regularPrice;
            return this;
        }

        public Price__ withSalePrice(String salePrice) {
            this.salePrice = salePrice;
            return this;
        }

    }
    /**
     * Same keys as Attributes; the "attributes" object of a Car is parsed into this type.
     */
    public class Attributes__ {

        @SerializedName("car_year")
        @Expose
        public String carYear;
        @SerializedName("car_transmission")
        @Expose
        public String carTransmission;
        @SerializedName("car_mileage")
        @Expose
        public String carMileage;

        public Attributes__ withCarYear(String carYear) {
            this.carYear = carYear;
            return this;
        }

        public Attributes__ withCarTransmission(String carTransmission) {
            this.carTransmission = carTransmission;
            return this;
        }

        public Attributes__ withCarMileage(String carMileage) {
            this.carMileage = carMileage;
            return this;
        }

    }
    /**
     * Maps the same three attribute keys as Attributes and Attributes__.
     */
    public class Attributes_ {

        @SerializedName("car_year")
        @Expose
        public String carYear;
        @SerializedName("car_transmission")
        @Expose
        public String carTransmission;
        @SerializedName("car_mileage")
        @Expose
        public String carMileage;

        public Attributes_ withCarYear(String carYear) {
            this.carYear = carYear;
            return this;
        }

        public Attributes_ withCarTransmission(String carTransmission) {
            this.carTransmission = carTransmission;
            return this;
        }

        public Attributes_ withCarMileage(String carMileage) {
            this.carMileage = carMileage;
            return this;
        }

    }
    /**
     * Wraps the popular cars section: a heading string under "titles" and the cars themselves,
     * parsed as Car.
     */
    public class PopularCars {

        @SerializedName("titles")
        @Expose
        public String titles;
        /**
         * Null when the key is absent; each element becomes a Car bound to the same enclosing
         * response.
         */
        @SerializedName("cars")
        @Expose
        public List<Car> cars = null;

        public PopularCars withTitles(String titles) {
            this.titles = titles;
            return this;
        }

        public PopularCars withCars(List<Car> cars) {
            this.cars = cars;
            return this;
        }

    }
    /**
     * Same shape as PopularCars, with the heading under "titles" and Brand entries under "brands".
     */
    public class TopBrands {

        @SerializedName("titles")
        @Expose
        public String titles;
        @SerializedName("brands")
        @Expose
        public List<Brand> brands = null;

        public  TopBrands withTitles(String titles) {
            this.titles = titles;
            return this;
        }

        public  TopBrands withBrands(List<Brand> brands) {
            this.brands = brands;
            return this;
        }

    }
    /**
     * Each int field defaults to 0 when its key is missing. A JSON value that is not a whole
     * number makes Gson throw, failing the parse of the whole response.
     */
    public class Brand {

        @SerializedName("term_id")
        @Expose
        public int termId;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("slug")
        @Expose
        public String slug;
        @SerializedName("term_group")
        @Expose
        public int termGroup;
        @SerializedName("term_taxonomy_id")
        @Expose
        public int termTaxonomyId;
        @SerializedName("taxonomy")
        @Expose
        public String taxonomy;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("parent")
        @Expose
        public int parent;
        @SerializedName("count")
        @Expose
        public int count;
        @SerializedName("filter")
        @Expose
        public String filter;
        @SerializedName("image")
        @Expose
        public String image;

        public Brand withTermId(int termId) {
            this.termId = termId;
            return this;
        }

        public Brand withName(String name) {
            this.name = name;
            return this;
        }

        public Brand withSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public Brand withTermGroup(int termGroup) {
            this.termGroup = termGroup;
            return this;
        }

        public Brand withTermTaxonomyId(int termTaxonomyId) {
            this.termTaxonomyId = termTaxonomyId;
            return this;
        }

        public Brand withTaxonomy(String taxonomy) {
            this.taxonomy = taxonomy;
            return this;
        }

        public Brand withDescription(String description) {
            this.description = description;
            return this;
        }

        public Brand withParent(int parent) {
            this.parent = parent;
            return this;
        }

        public Brand withCount(int count) {
            this.count = count;
            return this;
        }

        public Brand withFilter(String filter) {
            this.filter = filter;
            return this;
        }

        public Brand withImage(String image) {
            this.image = image;
            return this;
        }

    }
    /**
     * In the JSON, this block's list comes under the key "data" and fills the items field with
     * Brand_ items. These are HTML block entries and are not related to Brand.
     */
    public class HtmlBlocks {

        @SerializedName("titles")
        @Expose
        public String titles;
        /**
         * Boxed, so a block sent without "status" has null here, and that case must be handled
         * before unboxing.
         */
        @SerializedName("status")
        @Expose
        public Boolean status;
        @SerializedName("data")
        @Expose
        public List<Brand_> items = null;

        public  HtmlBlocks withTitles(String titles) {
            this.titles = titles;
            return this;
        }
        public  HtmlBlocks withStatus(Boolean Status) {
            this.status = Status;
            return this;
        }
        public  HtmlBlocks withItems(List<Brand_> items) {
            this.items = items;
            return this;
        }
    }
    /**
     * The Java names title, description and icon differ from the longer html_block_item_* keys.
     * Renaming a Java field keeps parsing working as long as the key string is unchanged, while
     * editing a key string breaks the mapping.
     */
    public class Brand_ {

        @SerializedName("html_block_item_title")
        @Expose
        public String title;
        @SerializedName("html_block_item_description")
        @Expose
        public String description;
        @SerializedName("html_block_item_icon_image")
        @Expose
        public String icon;

        public Brand_ withIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Brand_ withTitle(String title) {
            this.title = title;
            return this;
        }

        public Brand_ withDescription(String description) {
            this.description = description;
            return this;
        }

    }
    /**
     * Each switch is a Boolean that is null when the server omits it. Code deciding whether to
     * show a form needs a null check or Boolean.TRUE.equals(...), because plain unboxing throws.
     */
    public class Forms {
        @SerializedName("make_an_offer")
        @Expose
        public Boolean makeAnOffer;
        @SerializedName("request_info")
        @Expose
        public Boolean requestInfo;
        @SerializedName("schedule_test_drive")
        @Expose
        public Boolean scheduleTestDrive;
        @SerializedName("email_to_friend")
        @Expose
        public Boolean emailToFriend;
        @SerializedName("financial_form")
        @Expose
        public Boolean financialForm;

        public Forms withRequestInfo(Boolean requestInfo) {
            this.requestInfo = requestInfo;
            return this;
        }

        public Forms withMakeAnOffer(Boolean makeAnOffer) {
            this.makeAnOffer = makeAnOffer;
            return this;
        }

        public Forms withScheduleTestDrive(Boolean scheduleTestDrive) {
            this.scheduleTestDrive = scheduleTestDrive;
            return this;
        }

        public Forms withEmailToFriend(Boolean emailToFriend) {
            this.emailToFriend = emailToFriend;
            return this;
        }

        public Forms withFinancialForm(Boolean financialForm) {
            this.financialForm = financialForm;
            return this;
        }

    }
    public class ListingSettings {

        @SerializedName("default_order")
        @Expose
        public DefaultOrder defaultOrder;
        /**
         * Declared as the concrete ArrayList. Gson fills it with the strings in JSON order, and it
         * stays null without the key.
         */
        @SerializedName("filter_attributes")
        @Expose
        public ArrayList<String> filterAttributes = null;

        public ListingSettings withDefaultOrder(DefaultOrder defaultOrder) {
            this.defaultOrder = defaultOrder;
            return this;
        }

        public ListingSettings withFilterAttributes(ArrayList<String> filterAttributes) {
            this.filterAttributes = filterAttributes;
            return this;
        }

    }
    /**
     * Sort field and direction are free-form strings, and nothing here restricts them to known
     * values.
     */
    public class DefaultOrder {
        @SerializedName("sort_by")
        @Expose
        public String sortBy;
        @SerializedName("sort_by_order")
        @Expose
        public String sortByOrder;

        public DefaultOrder withSortBy(String sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public DefaultOrder withSortByOrder(String sortByOrder) {
            this.sortByOrder = sortByOrder;
            return this;
        }

    }

    /**
     * Both bounds are longs. A missing key gives 0, a fractional JSON number makes parsing throw,
     * and nothing checks that minPrice is at most maxPrice.
     */
    public class PriceRange {

        @SerializedName("min_price")
        @Expose
        public long minPrice;
        @SerializedName("max_price")
        @Expose
        public long maxPrice;

        public PriceRange withMinPrice(long minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        public PriceRange withMaxPrice(long maxPrice) {
            this.maxPrice = maxPrice;
            return this;
        }

    }

    /**
     * Groups the currency code and symbol, where the symbol sits, the separator characters and the
     * decimal places. All are kept as strings, and no formatting happens in this class.
     */
    public class CurrencySettings {

        @SerializedName("currency_code")
        @Expose
        public String currencyCode;
        @SerializedName("currency_symbol")
        @Expose
        public String currencySymbol;
        @SerializedName("symbol_position")
        @Expose
        public String symbolPosition;
        /**
         * Gson matches the key string character for character, so it must keep exactly the
         * spelling the server sends.
         */
        @SerializedName("seperator")
        @Expose
        public String seperator;
        @SerializedName("thousand_seperator_symbol")
        @Expose
        public String thousandSeperatorSymbol;
        @SerializedName("decimal_separator_symbol")
        @Expose
        public String decimalSeparatorSymbol;
        /**
         * A string, not an int, so a caller needs Integer.parseInt before using it as a count and
         * must handle null or non-numeric text.
         */
        @SerializedName("decimal_places")
        @Expose
        public String decimalPlaces;



        public CurrencySettings withCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
            return this;
        }

        public CurrencySettings withSymbolPosition(String symbolPosition) {
            this.symbolPosition = symbolPosition;
            return this;
        }
        public CurrencySettings withSeperator(String seperator) {
            this.seperator = seperator;
            return this;
        }

        public CurrencySettings withThousandSeperatorSymbol(String thousandSeperatorSymbol) {
            this.thousandSeperatorSymbol = thousandSeperatorSymbol;
            return this;
        }

        public CurrencySettings withDecimalSeparatorSymbol(String decimalSeparatorSymbol) {
            this.decimalSeparatorSymbol = decimalSeparatorSymbol;
            return this;
        }
        public CurrencySettings withDecimalPlaces(String decimalPlaces) {
            this.decimalPlaces = decimalPlaces;
            return this;
        }
        public CurrencySettings withCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

    }


    /**
     * Language settings: an active flag, a URL format string, a default language string and the
     * list of languages.
     */
    public class Wpml {

        @SerializedName("is_wpml_active")
        @Expose
        public Boolean isWpmlActive;
        @SerializedName("wpml_language_url_format")
        @Expose
        public String wpmlLanguageUrlFormat;
        @SerializedName("wpml_default_language")
        @Expose
        public String wpmlDefaultLanguage;
        /**
         * Null without the key. Each element carries its own codes, names and RTL flag.
         */
        @SerializedName("wpml_languages")
        @Expose
        public List<WpmlLanguage> wpmlLanguages = null;

        public Wpml withIsWpmlActive(Boolean isWpmlActive) {
            this.isWpmlActive = isWpmlActive;
            return this;
        }

        public Wpml withWpmlDefaultLanguage(String wpmlDefaultLanguage) {
            this.wpmlDefaultLanguage = wpmlDefaultLanguage;
            return this;
        }

        public Wpml withWpmlLanguageUrlFormat(String wpmlLanguageUrlFormat) {
            this.wpmlLanguageUrlFormat = wpmlLanguageUrlFormat;
            return this;
        }

        public Wpml withWpmlLanguages(List<WpmlLanguage> wpmlLanguages) {
            this.wpmlLanguages = wpmlLanguages;
            return this;
        }

    }
    public class WpmlLanguage {

        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("native_name")
        @Expose
        public String nativeName;
        /**
         * An Integer rather than a Boolean, so the flag arrives as a number and is null when
         * absent. Compare it numerically only after a null check.
         */
        @SerializedName("active")
        @Expose
        public Integer active;
        @SerializedName("default_locale")
        @Expose
        public String defaultLocale;
        @SerializedName("translated_name")
        @Expose
        public String translatedName;
        @SerializedName("language_code")
        @Expose
        public String languageCode;
        @SerializedName("disp_language")
        @Expose
        public String dispLanguage;
        @SerializedName("site_language")
        @Expose
        public String siteLanguage;
        /**
         * Per-language RTL flag, separate from ApplicationConfiguration.rtlEnable and null when
         * absent.
         */
        @SerializedName("is_rtl")
        @Expose
        public Boolean isRtl;

        public WpmlLanguage withCode(String code) {
            this.code = code;
            return this;
        }

        public WpmlLanguage withId(String id) {
            this.id = id;
            return this;
        }

        public WpmlLanguage withNativeName(String nativeName) {
            this.nativeName = nativeName;
            return this;
        }

        public WpmlLanguage withActive(Integer active) {
            this.active = active;
            return this;
        }

        public WpmlLanguage withDefaultLocale(String defaultLocale) {
            this.defaultLocale = defaultLocale;
            return this;
        }

        public WpmlLanguage withTranslatedName(String translatedName) {
            this.translatedName = translatedName;
            return this;
        }

        public WpmlLanguage withLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public WpmlLanguage withDispLanguage(String dispLanguage) {
            this.dispLanguage = dispLanguage;
            return this;
        }

        public WpmlLanguage withSiteLanguage(String siteLanguage) {
            this.siteLanguage = siteLanguage;
            return this;
        }

        public WpmlLanguage withIsRtl(Boolean isRtl) {
            this.isRtl = isRtl;
            return this;
        }

    }

}
