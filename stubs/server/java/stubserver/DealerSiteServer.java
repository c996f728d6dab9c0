// Stand-in for the dealer's web site (a test-side stub, not part of the app): see the class comment.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * STUB, not part of the app: a stand-in for the dealer's web site, which can't be had here. It keeps the
 * seed data (stubs/server/data/seed.json) in memory and answers the app's JSON endpoints under /api/, the
 * WordPress-style /wp/v2/posts, plain images under /images/ and the web pages the app's web views load (blog
 * post, contact form, add/edit-car form) or hands to a browser (a car's page).
 */
public class DealerSiteServer {

    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject site;
    private final List<JsonObject> cars = new ArrayList<>(), users = new ArrayList<>(), posts = new ArrayList<>(), notifications = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> submissions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    private DealerSiteServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/seed.json"), UTF_8)).getAsJsonObject();
        site = seed.getAsJsonObject("site");
        seed.getAsJsonArray("cars").forEach(e -> cars.add(e.getAsJsonObject()));
        seed.getAsJsonArray("users").forEach(e -> users.add(e.getAsJsonObject()));
        seed.getAsJsonArray("posts").forEach(e -> posts.add(e.getAsJsonObject()));
        seed.getAsJsonArray("notifications").forEach(e -> notifications.add(e.getAsJsonObject()));
        seed.getAsJsonArray("devices").forEach(e -> devices.put(s(e.getAsJsonObject(), "device_token"), e.getAsJsonObject()));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static DealerSiteServer start(int port) {
        try {
            return new DealerSiteServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        DealerSiteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Dealer site stub running at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** What was posted to a form ("forms_make_offer", "forms_request_more_info", "forms_financial_form", "contact_us"). */
    public synchronized List<Map<String, Object>> submissions(String form) {
        return new ArrayList<>(submissions.getOrDefault(form, List.of()));
    }

    /** A device's stored record (device_token, device_type, user_id, status 1|0), or null. */
    public synchronized Map<String, Object> device(String token) {
        JsonObject d = devices.get(token);
        return d == null ? null : flat(d);
    }

    /** The password-reset key last mailed to a user (e-mail or user name), or null: what the user reads in the mail. */
    public synchronized String resetKey(String login) {
        JsonObject u = userByLogin(login);
        return u == null || !u.has("reset_key") ? null : s(u, "reset_key");
    }

    // ---------------------------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject p = params(ex);
            if (path.startsWith("/api/")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(api(path.substring(5), p)).getBytes(UTF_8));
            } else if (path.equals("/wp/v2/posts")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(posts(p)).getBytes(UTF_8));
            } else if (path.startsWith("/images/")) {
                String name = path.substring(8);
                byte[] image = uploads.containsKey(name) ? uploads.get(name) : name.endsWith(".png") ? png(name) : null;
                if (image == null) send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
                else send(ex, 200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "application/octet-stream"), image);
            } else {
                String html = web(path, p, ex.getRequestMethod().equals("POST"));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? page("Not found", "<p>No page at " + esc(path) + "</p>") : html).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** Query parameters plus the body: JSON (whatever its content type), url-encoded or multipart (files go to uploads). */
    private JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        pairs(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), text = new String(body, UTF_8).trim();
        if (type.startsWith("multipart/")) {
            String latin = new String(body, ISO_8859_1);
            for (String part : latin.split(Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
                int split = part.indexOf("\r\n\r\n");
                String head = split < 0 ? "" : part.substring(0, split);
                Matcher name = NAME.matcher(head), file = FILE.matcher(head);
                if (!name.find()) continue;
                String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (!file.find()) p.addProperty(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
                else if (!value.isEmpty()) {
                    String stored = "upload-" + (uploads.size() + 1) + file.group(1).replaceAll(".*?(\\.\\w+)?$", "$1").toLowerCase();
                    uploads.put(stored, value.getBytes(ISO_8859_1));
                    p.addProperty(name.group(1), stored);
                }
            }
        } else if (text.startsWith("{")) {
            JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else {
            pairs(text, p);
        }
        return p;
    }

    private void pairs(String encoded, JsonObject p) {
        if (encoded == null) return;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) p.addProperty(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
    }

    // ---------------------------------------------------------------------------------- JSON endpoints

    private JsonObject api(String name, JsonObject p) {
        switch (name) {
            case "home": return home();
            case "listing": return listing(p);
            case "filters": return filters(p);
            case "details": return details(p);
            case "search": return search(p);
            case "login": return login(p);
            case "create_customer": return register(p);
            case "forgot_password": return forgotPassword(p);
            case "update_password": return updatePassword(p);
            case "logout": return logout(p);
            case "notification_status": return notificationStatus(p);
            case "add_favourite_car": return addFavourites(p);
            case "remove_favourite_car": return removeFavourite(p);
            case "get_favourite_car": return favourites(p);
            case "static_page": return staticPage(p);
            case "push_notifications": return pushNotifications(p);
            case "delete_notifications": return deleteNotifications(p);
            case "car-limit": return carLimit(p);
            case "dealer_listing": return dealerListing(p);
            case "forms_make_offer": case "forms_request_more_info": case "forms_financial_form": return form(name, p);
            default: return fail("Unknown endpoint: " + name);
        }
    }

    private JsonObject home() {
        JsonObject config = site.getAsJsonObject("application_configuration").deepCopy();
        config.addProperty("default_place_holder_image", img(s(config, "default_place_holder_image")));
        config.addProperty("blog_detail_page_link", baseUrl() + "blog");
        config.addProperty("contact_us_link", baseUrl() + "contact");
        List<JsonObject> slides = new ArrayList<>();
        for (JsonElement e : site.getAsJsonArray("home_slider"))
            slides.add(obj("upload_image_url", img(e.getAsString())));
        JsonObject blocks = site.getAsJsonObject("html_blocks").deepCopy();
        for (JsonElement b : blocks.getAsJsonArray("data"))
            b.getAsJsonObject().addProperty("html_block_item_icon_image", img(s(b.getAsJsonObject(), "html_block_item_icon_image")));
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> s(c, "created")).reversed();
        int size = site.get("home_list_size").getAsInt();
        double[] range = priceRange();
        return ok("", "data", obj("application_configuration", config, "add_car", baseUrl() + "add-car", "home_slider", slides,
                "new_cars", summaries(cars.stream().filter(c -> attr(c, "car_condition").equalsIgnoreCase("new")).sorted(newest).limit(size)),
                "used_cars", summaries(cars.stream().filter(c -> attr(c, "car_condition").equalsIgnoreCase("used")).sorted(newest).limit(size)),
                "popular_cars", obj("titles", s(site, "popular_title"), "cars",
                        summaries(cars.stream().filter(c -> c.get("popular").getAsBoolean()).sorted(newest).limit(6))),
                "top_brands", obj("titles", s(site, "top_brands_title"), "brands", brands()), "html_blocks", blocks,
                "forms", site.get("forms"), "listing_settings", site.get("listing_settings"),
                "price_range", obj("min_price", (long) range[0], "max_price", (long) range[1])));
    }

    /** Makes with cars, most cars first. */
    private List<JsonObject> brands() {
        Map<String, Long> counts = cars.stream().map(c -> attr(c, "car_make")).filter(m -> !m.isEmpty())
                .collect(Collectors.groupingBy(m -> m, LinkedHashMap::new, Collectors.counting()));
        return counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .map(e -> obj("name", e.getKey(), "image", valueImage("car_make", e.getKey()))).collect(Collectors.toList());
    }

    private JsonObject listing(JsonObject p) {
        double[] range = priceRange();
        double min = num(p, "min_price"), max = num(p, "max_price");
        if (max <= 0 || max < min) max = Double.NaN;
        boolean narrower = min > range[0] || max < range[1];
        final double lo = min, hi = max;
        Predicate<JsonObject> inRange = c -> Double.isNaN(price(c)) ? !narrower
                : !(price(c) < lo) && !(price(c) > hi);
        String order = s(p, "cars_orderby").toLowerCase();
        boolean desc = order.equals("date") || order.equals("year");
        if (order.isEmpty() || order.equals("default")) {
            JsonObject d = site.getAsJsonObject("default_order");
            order = s(d, "sort_by");
            desc = s(d, "sort_by_order").equalsIgnoreCase("desc");
        }
        Comparator<JsonObject> sort = order.equals("name") ? Comparator.comparing((JsonObject c) -> s(c, "title"), String.CASE_INSENSITIVE_ORDER)
                : order.equals("sale_price") ? Comparator.comparingDouble((JsonObject c) -> Double.isNaN(price(c)) ? Double.MAX_VALUE : price(c))
                : order.equals("year") ? Comparator.comparing((JsonObject c) -> attr(c, "car_year"))
                : Comparator.comparing((JsonObject c) -> s(c, "created"));
        sort = (desc ? sort.reversed() : sort).thenComparing(Comparator.comparing((JsonObject c) -> s(c, "created")).reversed());
        List<JsonObject> found = cars.stream().filter(c -> matches(c, p, null)).filter(inRange).sorted(sort).collect(Collectors.toList());
        int perPage = (int) num(p, "per_page", 12), page = (int) num(p, "paged", 1);
        if (found.isEmpty() && page <= 1) return fail("No cars found");
        return ok("", "data", obj("latest_cars", summaries(found.stream().skip((long) (page - 1) * perPage).limit(perPage))));
    }

    /** Facets: each attribute lists the values that still have cars under the other selected attributes. */
    private JsonObject filters(JsonObject p) {
        JsonObject titles = site.getAsJsonObject("attribute_titles"), selected = new JsonObject(), attrs = new JsonObject();
        for (String key : titles.keySet()) {
            String wanted = s(p, key);
            if (wanted.isEmpty()) continue;
            selected.addProperty(key, cars.stream().map(c -> attr(c, key)).filter(v -> same(v, wanted)).findFirst().orElse(wanted));
        }
        for (JsonElement k : site.getAsJsonObject("listing_settings").getAsJsonArray("filter_attributes")) {
            String key = k.getAsString();
            TreeSet<String> values = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            cars.stream().filter(c -> matches(c, selected, key)).map(c -> attr(c, key)).filter(v -> !v.isEmpty()).forEach(values::add);
            if (selected.has(key)) values.add(s(selected, key));
            List<JsonObject> list = values.stream().map(v -> obj("name", v, "image", valueImage(key, v))).collect(Collectors.toList());
            attrs.add(key, obj("title", s(titles, key), "values", list));
        }
        return ok("", "data", obj("selected", selected, "attrs", attrs));
    }

    private JsonObject details(JsonObject p) {
        JsonObject car = car(s(p, "car_id"));
        if (car == null) return fail("Car not found");
        JsonObject titles = site.getAsJsonObject("attribute_titles");
        List<JsonObject> attributes = new ArrayList<>();
        for (String key : titles.keySet())
            if (!attr(car, key).isEmpty()) attributes.add(obj("key", key, "title", s(titles, key), "value", attr(car, key)));
        String link = baseUrl() + "car/" + s(car, "id");
        List<JsonObject> stamps = new ArrayList<>();
        for (JsonElement e : car.getAsJsonArray("review_stamps"))
            stamps.add(obj("image", img(s(site.getAsJsonObject("review_stamps"), e.getAsString())), "link", link));
        StringBuilder specs = new StringBuilder();
        for (JsonElement k : site.getAsJsonArray("technical_attributes")) {
            String value = attr(car, k.getAsString());
            if (!value.isEmpty()) specs.append("<tr><th align=\"left\">").append(s(titles, k.getAsString())).append("</th><td>").append(esc(value)).append("</td></tr>");
        }
        List<JsonObject> related = new ArrayList<>();
        car.getAsJsonArray("related").forEach(id -> Optional.ofNullable(car(id.getAsString())).ifPresent(related::add));
        return ok("", "data", obj("car_link", link,
                "car_data", obj("car_id", s(car, "id"), "title", s(car, "title"), "car_status", s(car, "status"), "images", images(car),
                        "price", car.get("price"), "attributes", attributes, "review_stamps", stamps),
                "fuel_economy", car.get("fuel_economy"),
                "tabs", obj("vehicle_overview", s(car, "description"), "car_features_options", car.get("features"),
                        "technical_specifications", specs.length() == 0 ? "" : "<table>" + specs + "</table>",
                        "general_information", s(site, "general_information"), "location", car.get("location")),
                "related_cars", summaries(related.stream())));
    }

    private JsonObject search(JsonObject p) {
        String text = s(p, "search").trim().toLowerCase();
        List<JsonObject> found = cars.stream().filter(c -> !text.isEmpty() && s(c, "title").toLowerCase().contains(text)).limit(20)
                .map(c -> obj("id", c.get("id"), "name", s(c, "title"), "image", first(c))).collect(Collectors.toList());
        return obj("success", !found.isEmpty(), "message", found.isEmpty() ? "No cars found" : "", "data", found);
    }

    // ---------------------------------------------------------------------------------- accounts

    private JsonObject login(JsonObject p) {
        JsonObject u = userByLogin(s(p, "email"));
        if (u == null || !s(u, "password").equals(s(p, "password"))) return fail("Invalid username or password");
        attachDevice(p, s(u, "id"));
        return ok("Login successful", "login", obj("user", publicUser(u)));
    }

    private JsonObject register(JsonObject p) {
        String name = s(p, "username").trim(), email = s(p, "email").trim();
        if (name.isEmpty() || email.isEmpty() || s(p, "password").isEmpty()) return fail("Username, email and password are required");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email address");
        if (userByLogin(email) != null) return fail("An account with this email already exists");
        if (userByLogin(name) != null) return fail("This username is already taken");
        String id = String.valueOf(users.stream().mapToInt(u -> Integer.parseInt(s(u, "id"))).max().orElse(0) + 1);
        JsonObject u = obj("id", id, "username", name, "email", email, "first_name", s(p, "first_name"), "last_name", s(p, "last_name"),
                "password", s(p, "password"), "favourites", new JsonArray());
        users.add(u);
        attachDevice(p, id);
        return ok("Account created", "sign_up", obj("user", publicUser(u)));
    }

    private JsonObject forgotPassword(JsonObject p) {
        JsonObject u = userByLogin(s(p, "email"));
        if (u == null) return fail("No account found for this email");
        String key = String.format("%06d", random.nextInt(1_000_000));
        u.addProperty("reset_key", key);
        u.addProperty("reset_expires", LocalDateTime.now().plusHours(1).toString());
        System.out.println("Password reset key for " + s(u, "email") + ": " + key);
        return ok("Verification code sent to your email", "forgot_password", obj());
    }

    private JsonObject updatePassword(JsonObject p) {
        JsonObject u = userByLogin(s(p, "email"));
        if (u == null || !u.has("reset_key") || !s(u, "reset_key").equalsIgnoreCase(s(p, "key"))
                || LocalDateTime.parse(s(u, "reset_expires")).isBefore(LocalDateTime.now())) return fail("Invalid or expired verification code");
        if (s(p, "password").isEmpty()) return fail("Please enter a new password");
        u.addProperty("password", s(p, "password"));
        u.remove("reset_key");
        u.remove("reset_expires");
        return ok("Password updated");
    }

    private JsonObject logout(JsonObject p) {
        JsonObject d = devices.get(s(p, "device_token"));
        if (d != null) d.addProperty("user_id", "");
        return ok("Logged out");
    }

    private JsonObject notificationStatus(JsonObject p) {
        boolean on = num(p, "status", 0) == 1;
        devices.put(s(p, "device_token"), obj("device_token", s(p, "device_token"), "device_type", s(p, "device_type"),
                "user_id", s(p, "user_id"), "status", on ? 1 : 0));
        return ok(on ? "Notifications turned on" : "Notifications turned off");
    }

    /** Remembers a non-empty device token for the user, keeping its on/off flag (on for a new device). */
    private void attachDevice(JsonObject p, String userId) {
        String token = s(p, "device_token");
        if (token.isEmpty()) return;
        JsonObject d = devices.computeIfAbsent(token, t -> obj("device_token", t, "status", 1));
        d.addProperty("device_type", s(p, "device_type"));
        d.addProperty("user_id", userId);
    }

    // ---------------------------------------------------------------------------------- favourites

    private JsonObject addFavourites(JsonObject p) {
        JsonObject u = user(s(p, "user_id"));
        if (u == null) return fail("Please login");
        JsonArray favourites = u.getAsJsonArray("favourites");
        for (String id : list(p, "car_id")) {
            JsonObject car = car(id);
            if (car != null && !favourites.contains(car.get("id"))) favourites.add(car.get("id"));
        }
        return ok("Added to favorites", "data", favouriteCars(u));
    }

    private JsonObject removeFavourite(JsonObject p) {
        JsonObject u = user(s(p, "user_id"));
        if (u == null) return fail("Please login");
        JsonObject car = car(s(p, "car_id"));
        if (car != null) u.getAsJsonArray("favourites").remove(car.get("id"));
        return ok("Removed from favorites");
    }

    private JsonObject favourites(JsonObject p) {
        JsonObject u = user(s(p, "user_id"));
        return u == null ? fail("Please login") : ok("", "data", favouriteCars(u));
    }

    private List<JsonObject> favouriteCars(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        u.getAsJsonArray("favourites").forEach(id -> { if (car(id.getAsString()) != null) list.add(summary(car(id.getAsString()))); });
        return list;
    }

    // ---------------------------------------------------------------------------------- pages, notifications, dealer, forms

    private JsonObject staticPage(JsonObject p) {
        JsonObject pages = site.getAsJsonObject("pages");
        return pages.has(s(p, "page")) ? ok("", "about_us", obj("content", s(pages, s(p, "page")))) : fail("Page not found");
    }

    /**
     * Only per_page is read, unlike the WordPress posts endpoint. page is ignored, so every call
     * returns the newest posts. per_page is not held to WordPress's 1 to 100 range. No X-WP-Total
     * or X-WP-TotalPages headers are sent.
     */
    private JsonArray posts(JsonObject p) {
        JsonArray out = new JsonArray();
        posts.stream().sorted(Comparator.comparing((JsonObject b) -> s(b, "date")).reversed()).limit((long) num(p, "per_page", 10))
                .forEach(b -> out.add(obj("id", b.get("id"), "date", s(b, "date"), "title", obj("rendered", s(b, "title")),
                        "content", obj("rendered", s(b, "content")), "featured_image_src", obj("medium", img(s(b, "image"))))));
        return out;
    }

    private JsonObject pushNotifications(JsonObject p) {
        String token = s(p, "device_token");
        List<JsonObject> mine = notifications.stream().filter(n -> !token.isEmpty() && s(n, "device_token").equals(token))
                .map(n -> { JsonObject o = n.deepCopy(); o.addProperty("id", s(n, "push_meta_id")); return o; }).collect(Collectors.toList());
        return mine.isEmpty() ? fail("No notifications") : ok("", "data", mine);
    }

    private JsonObject deleteNotifications(JsonObject p) {
        List<String> ids = list(p, "push_meta_id");
        return notifications.removeIf(n -> ids.contains(s(n, "push_meta_id"))) ? ok("Deleted") : fail("No notifications");
    }

    private JsonObject carLimit(JsonObject p) {
        JsonObject u = user(s(p, "user_id"));
        return u == null ? fail("Please login") : ok("", "data", obj("post-limit", Math.max(0, postsLeft(u))));
    }

    private JsonObject dealerListing(JsonObject p) {
        JsonObject u = user(s(p, "user_id"));
        if (u == null) return fail("Please login");
        List<JsonObject> mine = cars.stream().filter(c -> s(c, "owner").equals(s(u, "id")))
                .sorted(Comparator.comparing((JsonObject c) -> s(c, "created")).reversed()).map(c -> {
                    JsonObject o = summary(c);
                    o.addProperty("edit_link", baseUrl() + "edit-car?car_id=" + s(c, "id"));
                    return o;
                }).collect(Collectors.toList());
        return mine.isEmpty() ? fail("No cars found") : ok("", "data", obj("cars", mine));
    }

    private JsonObject form(String form, JsonObject p) {
        if (!s(p, "car_id").isEmpty() && car(s(p, "car_id")) == null) return fail("Car not found");
        store(form, p);
        return ok("Your request has been submitted");
    }

    private void store(String form, JsonObject p) {
        Map<String, Object> entry = flat(p);
        entry.remove("lang");
        entry.put("submitted_at", LocalDateTime.now().toString());
        submissions.computeIfAbsent(form, f -> new ArrayList<>()).add(entry);
    }

    private int postsLeft(JsonObject u) {
        int limit = u.has("post_limit") ? u.get("post_limit").getAsInt() : site.get("default_post_limit").getAsInt();
        return limit - (int) cars.stream().filter(c -> s(c, "owner").equals(s(u, "id"))).count();
    }

    // ---------------------------------------------------------------------------------- web pages

    private String web(String path, JsonObject p, boolean post) {
        switch (path) {
            case "/blog": {
                JsonObject b = posts.stream().filter(x -> s(x, "id").equals(s(p, "pgs_mobile_id"))).findFirst().orElse(null);
                return b == null ? page("Post not found", "<p>This post does not exist.</p>")
                        : page(s(b, "title"), "<p><small>" + esc(s(b, "date").substring(0, 10)) + "</small></p><img src=\"" + img(s(b, "image"))
                        + "\" alt=\"\">" + s(b, "content"));
            }
            case "/contact":
                if (post && !s(p, "message").isEmpty()) {
                    store("contact_us", p);
                    return page("Thank you", "<p>We received your message and will get back to you soon.</p>");
                }
                return page("Contact us", "<form method=\"post\" action=\"" + baseUrl() + "contact\">" + field("name", "Name", "", "text")
                        + field("email", "Email", "", "email") + field("phone", "Phone", "", "tel")
                        + "<label>Message<textarea name=\"message\" rows=\"5\" required></textarea></label><button type=\"submit\">Send</button></form>");
            case "/add-car":
                return carForm(null, user(s(p, "user_id")));
            case "/edit-car": {
                JsonObject car = car(s(p, "car_id"));
                return car == null ? page("Car not found", "<p>This car does not exist.</p>") : carForm(car, user(s(car, "owner")));
            }
            case "/add-car/save":
                return saveCar(p);
            case "/add-car/done":
                return page("Done", "<p>Your listing is saved.</p>");
            default:
                JsonObject car = path.startsWith("/car/") ? car(path.substring(5)) : null;
                return car == null ? null : page(s(car, "title"), "<img src=\"" + first(car) + "\" alt=\"\"><p><b>"
                        + esc(s(car.getAsJsonObject("price"), "sale_price").isEmpty() ? s(car.getAsJsonObject("price"), "regular_price")
                        : s(car.getAsJsonObject("price"), "sale_price")) + "</b></p>" + s(car, "description"));
        }
    }

    private String carForm(JsonObject car, JsonObject u) {
        if (u == null) return page("Please log in", "<p>Please log in to add a car.</p>");
        if (car == null && postsLeft(u) <= 0) return page("Post limit reached", "<p>You have no posts left.</p>");
        JsonObject price = car == null ? new JsonObject() : car.getAsJsonObject("price"), titles = site.getAsJsonObject("attribute_titles");
        StringBuilder f = new StringBuilder("<form method=\"post\" enctype=\"multipart/form-data\" action=\"" + baseUrl() + "add-car/save\">")
                .append("<input type=\"hidden\" name=\"user_id\" value=\"").append(esc(s(u, "id"))).append("\">")
                .append("<input type=\"hidden\" name=\"car_id\" value=\"").append(car == null ? "" : s(car, "id")).append("\">")
                .append(field("title", "Title", car == null ? "" : s(car, "title"), "text"));
        for (String key : titles.keySet()) f.append(field(key, s(titles, key), car == null ? "" : attr(car, key), "text"));
        f.append(field("regular_price", "Regular price", s(price, "regular_price"), "number"))
                .append(field("sale_price", "Sale price", s(price, "sale_price"), "number"))
                .append(field("address", "Location", car == null ? "" : s(car.getAsJsonObject("location"), "address"), "text"))
                .append(field("features", "Features (comma separated)", car == null ? "" : String.join(", ", list(car, "features")), "text"))
                .append("<label>Description<textarea name=\"description\" rows=\"4\">").append(car == null ? "" : esc(s(car, "description")))
                .append("</textarea></label>");
        if (car != null) f.append("<label>Status<select name=\"car_status\"><option>unsold</option><option")
                .append(s(car, "status").equals("sold") ? " selected" : "").append(">sold</option></select></label>");
        for (int i = 1; i <= 3; i++) f.append("<label>Image ").append(i).append("<input type=\"file\" name=\"image").append(i).append("\" accept=\"image/*\"></label>");
        return page(car == null ? "Add a car" : "Edit car", f.append("<button type=\"submit\">Save</button></form>").toString());
    }

    private String saveCar(JsonObject p) {
        JsonObject u = user(s(p, "user_id")), car = car(s(p, "car_id"));
        if (u == null) return page("Please log in", "<p>Please log in to add a car.</p>");
        if (car != null && !s(car, "owner").equals(s(u, "id"))) return page("Not allowed", "<p>This car belongs to another dealer.</p>");
        boolean added = car == null;
        if (added) {
            if (postsLeft(u) <= 0) return page("Post limit reached", "<p>You have no posts left.</p>");
            car = obj("id", cars.stream().mapToInt(c -> c.get("id").getAsInt()).max().orElse(100) + 1, "owner", s(u, "id"),
                    "created", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(), "status", "unsold", "popular", false,
                    "images", new JsonArray(), "attributes", new JsonObject(), "related", new JsonArray(), "fuel_economy", obj("city", "", "highway", ""),
                    "location", site.get("default_location").deepCopy(), "review_stamps", new JsonArray());
        }
        JsonObject attributes = car.getAsJsonObject("attributes");
        for (String key : site.getAsJsonObject("attribute_titles").keySet()) if (p.has(key)) attributes.addProperty(key, s(p, key).trim());
        String title = s(p, "title").trim().isEmpty() ? String.join(" ", attr(car, "car_year"), attr(car, "car_make"), attr(car, "car_model")).trim()
                : s(p, "title").trim();
        car.addProperty("title", title.isEmpty() ? "Untitled car" : title);
        car.add("price", obj("regular_price", s(p, "regular_price").trim(), "sale_price", s(p, "sale_price").trim(), "tax_label", s(site, "tax_label")));
        car.addProperty("description", s(p, "description"));
        car.add("features", gson.toJsonTree(list(p, "features")));
        if (!s(p, "address").trim().isEmpty()) car.getAsJsonObject("location").addProperty("address", s(p, "address").trim());
        if (p.has("car_status")) car.addProperty("status", s(p, "car_status"));
        List<String> images = Stream.of("image1", "image2", "image3").map(k -> s(p, k)).filter(uploads::containsKey).collect(Collectors.toList());
        if (!images.isEmpty()) car.add("images", gson.toJsonTree(images));
        if (added) {
            cars.add(car);
            for (JsonObject d : devices.values())
                if (num(d, "status", 0) == 1) notifications.add(obj("push_meta_id", String.valueOf(notifications.stream()
                                .mapToInt(n -> Integer.parseInt(s(n, "push_meta_id"))).max().orElse(0) + 1), "post_id", s(car, "id"),
                        "user_id", s(d, "user_id"), "device_token", s(d, "device_token"), "device_type", s(d, "device_type"), "status", "1",
                        "msg", "New car added: " + s(car, "title"), "custom_msg", "", "not_code", "2"));
        }
        return page(added ? "Car added" : "Car updated", "<p>" + esc(s(car, "title")) + " is saved.</p><p><a href=\"" + baseUrl()
                + "add-car/done\">Done</a></p><script>setTimeout(function(){location.href='" + baseUrl() + "add-car/done';},1500);</script>");
    }

    private static String field(String name, String label, String value, String type) {
        return "<label>" + esc(label) + "<input type=\"" + type + "\" name=\"" + name + "\" value=\"" + esc(value) + "\"></label>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>"
                + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}img{max-width:100%}label{display:block;margin-top:8px}"
                + "input,select,textarea{display:block;width:100%;box-sizing:border-box;padding:6px}button{margin-top:12px;padding:10px;width:100%}"
                + "</style></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A solid PNG whose colour comes from the name. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0x7F7F7F | 0x303030));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------------------------- data helpers

    private JsonObject car(String id) {
        return cars.stream().filter(c -> s(c, "id").equals(id.trim())).findFirst().orElse(null);
    }

    private JsonObject user(String id) {
        return users.stream().filter(u -> !id.isEmpty() && s(u, "id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject userByLogin(String login) {
        return users.stream().filter(u -> s(u, "email").equalsIgnoreCase(login.trim()) || s(u, "username").equalsIgnoreCase(login.trim()))
                .findFirst().orElse(null);
    }

    private JsonObject publicUser(JsonObject u) {
        return obj("id", s(u, "id"), "username", s(u, "username"), "email", s(u, "email"), "first_name", s(u, "first_name"),
                "last_name", s(u, "last_name"));
    }

    private JsonObject summary(JsonObject c) {
        return obj("car_id", c.get("id"), "car_status", s(c, "status"), "title", s(c, "title"), "image", first(c),
                "attributes", obj("car_year", attr(c, "car_year"), "car_mileage", attr(c, "car_mileage")),
                "price", c.get("price"));
    }

    private List<JsonObject> summaries(Stream<JsonObject> cars) {
        return cars.map(this::summary).collect(Collectors.toList());
    }

    /** True when the car has every attribute value asked for (name or slug, any case), leaving out one key. */
    private boolean matches(JsonObject car, JsonObject wanted, String except) {
        JsonObject titles = site.getAsJsonObject("attribute_titles");
        return wanted.keySet().stream().filter(k -> !k.equals(except) && titles.has(k) && !s(wanted, k).isEmpty())
                .allMatch(k -> same(attr(car, k), s(wanted, k)));
    }

    private static boolean same(String value, String wanted) {
        return value.equalsIgnoreCase(wanted.trim()) || slug(value).equals(slug(wanted));
    }

    private static String slug(String s) {
        return s.trim().toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    /** Sale price when set, else regular price; NaN when the car has neither. */
    private static double price(JsonObject c) {
        JsonObject p = c.getAsJsonObject("price");
        return num(p, s(p, "sale_price").isEmpty() ? "regular_price" : "sale_price");
    }

    private double[] priceRange() {
        double[] prices = cars.stream().mapToDouble(DealerSiteServer::price).filter(d -> !Double.isNaN(d)).toArray();
        return new double[]{Math.floor(Arrays.stream(prices).min().orElse(0)), Math.ceil(Arrays.stream(prices).max().orElse(0))};
    }

    private static String attr(JsonObject car, String key) {
        return s(car.getAsJsonObject("attributes"), key);
    }

    private List<String> images(JsonObject car) {
        List<String> list = new ArrayList<>();
        car.getAsJsonArray("images").forEach(e -> list.add(img(e.getAsString())));
        return list;
    }

    private String first(JsonObject car) {
        return images(car).stream().findFirst().orElse("");
    }

    private String valueImage(String key, String value) {
        JsonObject images = site.getAsJsonObject("value_images").getAsJsonObject(key);
        return images == null ? "" : img(s(images, value));
    }

    private String img(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : baseUrl() + "images/" + name;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double num(JsonObject o, String key, double fallback) {
        double d = num(o, key);
        return Double.isNaN(d) ? fallback : d;
    }

    /** A single value or an array, each element split on commas (e.g. push_meta_id ["31,32"]). */
    private static List<String> list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : List.of(e))
            for (String v : x.getAsString().split(",")) if (!v.isBlank()) out.add(v.trim());
        return out;
    }

    private Map<String, Object> flat(JsonObject o) {
        Map<String, Object> map = new LinkedHashMap<>();
        o.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().isJsonArray() ? list(o, e.getKey()) : s(o, e.getKey())));
        return map;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private JsonObject ok(String message, Object... more) {
        JsonObject o = obj("status", true, "message", message);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private JsonObject fail(String message) {
        return obj("status", false, "message", message);
    }
}
