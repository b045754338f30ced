/*
 * Stand-in backend (not part of the app). It replaces the servers the passenger app calls over
 * HTTP: the passenger API host and the wallet, food and attention hosts. Their paths do not
 * collide, so this one server answers them all; the app is pointed at it through its own setting
 * (the *_API_URL_BASE fields that DebugServerDialogFragment sets). The chat host (raw TCP/SSL) is
 * not served here.
 *
 * It listens on 127.0.0.1 only and keeps everything in memory: every answer is built from the
 * request and from what earlier requests stored (users, sign-in codes, sessions, bookings).
 * Sign-in takes the code it issued (getLastOtp plays the SMS that would reach the user);
 * payments answer unpaid until a test calls setPaymentsPaidForTests(true).
 *
 * Use: Backend b = Backend.start(0); b.getBaseUrl() ... b.stop();  or  java backend.Backend [port]
 *
 * Adding an endpoint: write one handler method "Object name(Call c)" (return a Map/List to answer
 * 200 JSON, null to answer 204, reply(status, body) for another status or a byte[] body sent as
 * it is, throw fail(...) for an error) and register it in routes() with
 * on(verb, path, this::name). Paths are written as in the
 * Retrofit interfaces, with {name} for path parameters (read with c.path("name")); the request's
 * form, query and JSON body are read through Call. Keep one handler method per endpoint family.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {

    /** Header carrying the session token, set by the app's GrabHttpInterceptor and v2 calls. */
    static final String SESSION_HEADER = "x-mts-ssid";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long SESSION_SECONDS = 30L * 24 * 3600;
    private static final long SCHEDULED_AFTER_MILLIS = 30L * 60 * 1000;

    // ------------------------------------------------------------------ server's own data

    /** Countries the stand-in serves: calling code, currency and fare rule. */
    private static final class Country {
        final String iso, name, city, currencySymbol, currencyCode;
        final int callingCode, exponent;
        final double lat, lng, baseFare, perKm;

        Country(String iso, String name, int callingCode, String city, double lat, double lng,
                String currencySymbol, String currencyCode, int exponent, double baseFare, double perKm) {
            this.iso = iso; this.name = name; this.callingCode = callingCode; this.city = city;
            this.lat = lat; this.lng = lng; this.currencySymbol = currencySymbol;
            this.currencyCode = currencyCode; this.exponent = exponent; this.baseFare = baseFare;
            this.perKm = perKm;
        }
    }

    private static final List<Country> COUNTRIES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Country("SG", "Singapore", 65, "Singapore", 1.3521, 103.8198, "S$", "SGD", 2, 3.0, 0.8),
            new Country("MY", "Malaysia", 60, "Kuala Lumpur", 3.1390, 101.6869, "RM", "MYR", 2, 4.0, 0.9),
            new Country("ID", "Indonesia", 62, "Jakarta", -6.2088, 106.8456, "Rp", "IDR", 0, 7000, 3500),
            new Country("PH", "Philippines", 63, "Manila", 14.5995, 120.9842, "P", "PHP", 2, 40, 14),
            new Country("TH", "Thailand", 66, "Bangkok", 13.7563, 100.5018, "B", "THB", 2, 35, 6),
            new Country("VN", "Vietnam", 84, "Ho Chi Minh City", 10.8231, 106.6297, "d", "VND", 0, 12000, 9000),
            new Country("MM", "Myanmar", 95, "Yangon", 16.8409, 96.1735, "K", "MMK", 0, 1500, 800)));

    /** Loyalty tiers and the cumulative points each needs. */
    private static final String[] TIERS = {"member", "silver", "gold", "platinum"};
    private static final int[] TIER_POINTS = {0, 800, 2100, 4200};

    /** States a booking can be in (the app's server values), and which count as what. */
    private static final List<String> ALLOCATING = java.util.Arrays.asList("PENDING_NOMINATION", "BROADCAST", "BIDDING");
    private static final List<String> ALLOCATED = java.util.Arrays.asList("CONFIRMED", "AWARDED", "PICKING_UP", "DROPPING_OFF", "ADVANCE_AWARDED");
    private static final List<String> FINISHED = java.util.Arrays.asList("COMPLETED", "COMPLETED_CUSTOMER");
    private static final List<String> CANCELLED = java.util.Arrays.asList("CANCELLED_PASSENGER", "CANCELLED_OPERATOR", "CANCELLED_DRIVER", "UNALLOCATED");

    static final class User {
        final String id;
        String name, email, phone, countryIso, referralCode, deviceToken, campaign, sourceId;
        int callingCode;
        boolean emailVerified, pinExist, betaUser, membershipOptedOut;
        int cumulativePoints, balance;
        /** Linked social accounts: method (FACEBOOK, GOOGLE) to the account's token. */
        final Map<String, String> linked = new LinkedHashMap<>();
        final List<String> tasks = new ArrayList<>();
        final List<Map<String, Object>> userGroups = new ArrayList<>();

        User(String id) { this.id = id; }
    }

    /** A sign-up waiting for its code: what register sent, keyed by phone number. */
    private static final class Registration {
        String phone, countryIso, name, email, referralCode, idToken, campaign, sourceId;
    }

    static final class Stop {
        final String keywords, address;
        final double lat, lng;

        Stop(String keywords, String address, double lat, double lng) {
            this.keywords = keywords; this.address = address; this.lat = lat; this.lng = lng;
        }
    }

    static final class Driver {
        final String name, phone, plate, model, fleet;
        final float rating;

        Driver(String name, String phone, String plate, String model, String fleet, float rating) {
            this.name = name; this.phone = phone; this.plate = plate; this.model = model;
            this.fleet = fleet; this.rating = rating;
        }
    }

    static final class Ride {
        String code, userId, state, country, paymentTypeId, notes, promo, source, deliveryData;
        String expenseTag, expenseCode, expenseMemo, cancelComment, fareSignature;
        long createdAt;
        Long pickUpTime;
        int serviceId, rewardId, userGroupId, rewardedPoints;
        boolean sendReceiptToConcur, delivery;
        Float fareLower, fareUpper;
        final List<Stop> itinerary = new ArrayList<>();
        Driver driver;
        double driverLat, driverLng;
        List<Integer> cancelReasons = new ArrayList<>();
    }

    private static final class Announcement {
        final String title, text;
        final Double lat, lng, radiusKm;

        Announcement(String title, String text, Double lat, Double lng, Double radiusKm) {
            this.title = title; this.text = text; this.lat = lat; this.lng = lng; this.radiusKm = radiusKm;
        }
    }

    // ------------------------------------------------------------------ state

    private final SecureRandom random = new SecureRandom();
    private final byte[] sessionKey = new byte[32];
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByPhone = new HashMap<>();
    private final Map<String, String> userBySocial = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** Social sign-ins with no account yet: the interim token to METHOD|token. */
    private final Map<String, String> pendingSocial = new HashMap<>();
    private final Map<String, Registration> registrations = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Ride> rides = new LinkedHashMap<>();
    private final List<Driver> fleet = new ArrayList<>();
    private final List<Announcement> announcements = new ArrayList<>();
    private final JsonObject appFeatures = new JsonObject();
    private final List<String> requestLog = new ArrayList<>();
    private boolean paymentsPaid;
    /** Set when run from main(): each code sent is printed, standing in for the SMS. */
    private boolean printCodes;
    private int nextUserId = 1;
    private int nextRideId = 1;

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private Backend(int port) throws IOException {
        random.nextBytes(sessionKey);
        fleet.add(new Driver("Ahmad Rahman", "+6580000001", "SHA1234A", "Toyota Prius", "Stand-in Taxi", 4.8f));
        fleet.add(new Driver("Lim Wei Ming", "+6580000002", "SHB5678B", "Honda Jazz", "Stand-in Taxi", 4.6f));
        fleet.add(new Driver("Siti Aminah", "+6580000003", "SHC9012C", "Hyundai Ioniq", "Stand-in Cars", 4.9f));
        JsonObject android = new JsonObject();
        JsonObject minVersion = new JsonObject();
        minVersion.add("enabledCountries", new JsonArray());
        android.add("PaxMinVersion", minVersion);
        JsonObject pooling = new JsonObject();
        pooling.add("enabledCountries", new JsonArray());
        android.add("TaxiPoolingUI", pooling);
        appFeatures.add("Android", android);
        routes();
        hitchRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a stand-in on 127.0.0.1 and the given port (0 takes any free port). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app's *_API_URL_BASE settings, ending in a slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        final Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        backend.printCodes = true;
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Stand-in backend listening on " + backend.getBaseUrl());
    }

    // ------------------------------------------------------------------ hooks for tests and runners

    /** The last sign-in code sent to this phone number (any formatting), or null: the SMS. */
    public synchronized String getLastOtp(String phoneNumber) {
        return otps.get(digits(phoneNumber));
    }

    /** Payments answer unpaid (declined) unless a test switches them to paid. */
    public synchronized void setPaymentsPaidForTests(boolean paid) {
        paymentsPaid = paid;
    }

    public synchronized boolean isPaymentsPaid() {
        return paymentsPaid;
    }

    /** Every request served so far, as "VERB /path". */
    public synchronized List<String> getRequestLog() {
        return new ArrayList<>(requestLog);
    }

    /** The app features (applications/features) this server hands out; edit to change them. */
    public JsonObject getAppFeatures() {
        return appFeatures;
    }

    /** An announcement for everyone. */
    public synchronized void addAnnouncement(String title, String text) {
        announcements.add(new Announcement(title, text, null, null, null));
    }

    /** An announcement for passengers within radiusKm of a point. */
    public synchronized void addAnnouncement(String title, String text, double lat, double lng, double radiusKm) {
        announcements.add(new Announcement(title, text, lat, lng, radiusKm));
    }

    /**
     * Signs a user up (or finds the one with this number) as register + activate would, and
     * returns a new session token for them.
     */
    public synchronized String signUp(String fullPhoneNumber, String countryIso, String name, String email) {
        Registration r = new Registration();
        r.phone = digits(fullPhoneNumber);
        r.countryIso = countryIso;
        r.name = name;
        r.email = email;
        return issueSession(userFor(r));
    }

    /** Books a ride for the holder of a session, as the app's create-ride call would. */
    public synchronized String bookRide(String sessionToken, String pickUp, double pickUpLat, double pickUpLng,
                                        String dropOff, double dropOffLat, double dropOffLng, int serviceId) {
        User u = users.get(sessions.get(sessionToken));
        if (u == null) {
            throw new IllegalArgumentException("no such session");
        }
        Ride r = newRide(u);
        r.itinerary.add(new Stop(pickUp, pickUp, pickUpLat, pickUpLng));
        r.itinerary.add(new Stop(dropOff, dropOff, dropOffLat, dropOffLng));
        r.serviceId = serviceId;
        return place(r).code;
    }

    /** A driver of the stand-in fleet accepts an allocating booking; returns the driver's name. */
    public synchronized String assignDriver(String code) {
        Ride r = ride(code);
        if (!ALLOCATING.contains(r.state)) {
            throw new IllegalStateException(code + " is " + r.state + ", not allocating");
        }
        for (Driver d : fleet) {
            if (!busy(d)) {
                r.driver = d;
                Stop pickUp = r.itinerary.get(0);
                r.driverLat = pickUp.lat + 0.005;
                r.driverLng = pickUp.lng + 0.005;
                r.state = "CONFIRMED";
                return d.name;
            }
        }
        throw new IllegalStateException("every stand-in driver is busy");
    }

    /** Moves a booking to another state (PICKING_UP, DROPPING_OFF, COMPLETED, UNALLOCATED, ...). */
    public synchronized void setBookingState(String code, String state) {
        if (!ALLOCATING.contains(state) && !ALLOCATED.contains(state) && !FINISHED.contains(state)
                && !CANCELLED.contains(state)) {
            throw new IllegalArgumentException("unknown state " + state);
        }
        Ride r = ride(code);
        if (FINISHED.contains(state) && !FINISHED.contains(r.state)) {
            Float fare = r.fareUpper != null ? r.fareUpper : r.fareLower;
            r.rewardedPoints = fare == null ? 1 : Math.max(1, Math.round(fare));
            User u = users.get(r.userId);
            u.cumulativePoints += r.rewardedPoints;
            u.balance += r.rewardedPoints;
        }
        r.state = state;
    }

    /** The state a booking is in now, or null if there is none with this code. */
    public synchronized String getBookingState(String code) {
        Ride r = rides.get(code);
        return r == null ? null : r.state;
    }

    /** The reward id the ride was booked with (0 for none). */
    public synchronized int getBookingRewardId(String code) {
        return rides.get(code).rewardId;
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        foodRoutes();
        // start: announcements, app features, deep-link attribution
        on("GET", "api/passenger/v1/users/getannouncement", this::announcement);
        on("GET", "api/passenger/v2/applications/announcements", this::announcement);
        on("GET", "api/passenger/v2/applications/features", this::appFeatures);
        on("POST", "/api/passenger/v2/profiles/deeplink", this::deeplink);
        // sign-up and sign-in
        on("POST", "api/passenger/v2/profiles/register", this::register);
        on("POST", "api/passenger/v2/profiles/activationsms", this::requestCode);
        on("POST", "api/passenger/v2/profiles/activationcall", this::requestCode);
        on("POST", "api/passenger/v2/profiles/activate", this::activate);
        on("POST", "api/passenger/v2/profiles/login", this::login);
        on("POST", "api/passenger/v3/login", this::loginV3);
        on("PUT", "/api/passenger/v3/token", this::refreshToken);
        on("POST", "api/passenger/v2/profiles/logout", this::logout);
        // profile, passenger features, app start
        on("GET", "api/passenger/v3/profile", this::profile);
        on("GET", "api/passenger/v2/profiles/features", this::passengerFeatures);
        on("GET", "api/passenger/v3/appstart/android", this::appStart);
        // membership
        on("GET", "api/passenger/v2/loyalty/membership", this::membership);
        on("POST", "api/passenger/v2/loyalty/membership", this::membership);
        on("DELETE", "api/passenger/v2/loyalty/membership", this::membership);
        // rides (v3): current, create, read, status, cancel
        on("GET", "api/passenger/v3/current", this::currentRides);
        on("POST", "api/passenger/v3/rides", this::createRide);
        on("GET", "api/passenger/v3/rides/{code}", this::getRide);
        on("GET", "api/passenger/v3/rides/{code}/status", this::rideStatus);
        on("DELETE", "api/passenger/v3/rides/{code}", this::cancelRide);
        // bookings (v2): create, pending, cancel, history, details
        on("POST", "api/passenger/v2/bookings/new", this::createBooking);
        on("GET", "api/passenger/v2/bookings/pending", this::pendingBooking);
        on("POST", "api/passenger/v2/bookings/cancel", this::cancelBooking);
        on("GET", "api/passenger/v2/bookings/history", this::bookingHistory);
        on("GET", "api/passenger/v2/bookings/details", this::bookingDetails);
        // account: profile edit with the new number's code; PIN set-up, check, change, reset link
        on("POST", "api/passenger/v2/profiles/edit", this::editProfile);
        on("PUT", "api/passenger/v2/profiles/edit", this::editProfile);
        on("POST", "api/passenger/v3/credentials/pin", this::setUpPin);
        on("POST", "api/passenger/v3/credentials/pin/token", this::checkPin);
        on("PUT", "api/passenger/v3/credentials/pin", this::pinChange);
        on("PATCH", "api/passenger/v3/profile", this::pinChange);
        on("POST", "api/passenger/v3/credentials/reset-link", this::pinResetLink);
        ridesRoutes();
        tripRoutes();
        walletRoutes();
        rewardsRoutes();
        hitchDriverRoutes();
        supportRoutes();
    }

    /** The nearest announcement whose area holds the point, else the latest one for everyone. */
    private Object announcement(Call c) {
        Double lat = c.dbl("latitude");
        Double lng = c.dbl("longitude");
        Announcement found = null;
        double best = Double.MAX_VALUE;
        for (Announcement a : announcements) {
            if (a.lat == null) {
                if (found == null || found.lat == null) {
                    found = a;
                }
            } else if (lat != null && lng != null) {
                double d = km(a.lat, a.lng, lat, lng);
                if (d <= a.radiusKm && d < best) {
                    best = d;
                    found = a;
                }
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (found != null) {
            body.put("title", found.title);
            body.put("text", found.text);
        }
        return body;
    }

    private Object appFeatures(Call c) {
        return appFeatures.deepCopy();
    }

    /** The app reports a link through its client without a session: the source is kept when the caller is known. */
    private Object deeplink(Call c) {
        User u = c.user();
        if (u != null) {
            u.sourceId = c.param("sourceID");
            u.campaign = c.param("campaign");
        }
        return null;
    }

    /** Stores the sign-up and sends a code by "SMS" to the number. */
    private Object register(Call c) {
        String phone = digits(c.need("phoneNumber"));
        if (phone.length() < 6) {
            throw fail(400, "phoneNumber", "invalid_phone", "The phone number is not valid");
        }
        Registration r = new Registration();
        r.phone = phone;
        r.countryIso = c.param("countryCode");
        r.name = c.param("name");
        r.email = c.param("email");
        r.referralCode = c.param("referralCode");
        r.idToken = c.param("idToken");
        r.campaign = c.param("campaign");
        r.sourceId = c.param("sourceID");
        if (userByPhone.get(phone) == null && isEmpty(r.name)) {
            throw fail(400, "name", "missing_name", "A name is needed to sign up");
        }
        registrations.put(phone, r);
        sendCode(phone);
        Map<String, Object> body = ok();
        body.put("message", "An activation code was sent to +" + phone);
        return body;
    }

    /** Sends a new code by SMS (activationsms) or voice call (activationcall). */
    private Object requestCode(Call c) {
        String given = c.param("phone_number");
        String phone = digits(given != null ? given : c.need("phoneNumber"));
        if (!registrations.containsKey(phone) && !userByPhone.containsKey(phone)) {
            throw fail(404, "phoneNumber", "unknown_phone", "No sign-up is waiting for +" + phone);
        }
        sendCode(phone);
        Map<String, Object> body = ok();
        body.put("message", "A new activation code was sent to +" + phone);
        return body;
    }

    /** Takes the code sent to the number; creates or finds the user and opens a session. */
    private Object activate(Call c) {
        String phone = digits(c.need("phoneNumber"));
        String code = c.need("activationCode");
        String sent = otps.get(phone);
        if (sent == null || !sent.equals(code.trim())) {
            throw fail(400, "activationCode", "invalid_code", "The activation code is not correct");
        }
        Registration r = registrations.remove(phone);
        if (r == null) {
            r = new Registration();
            r.phone = phone;
            r.countryIso = c.param("countryCode");
        }
        otps.remove(phone);
        User u = userFor(r);
        String social = r.idToken != null ? pendingSocial.remove(r.idToken) : null;
        String idToken = c.param("idToken");
        if (social == null && idToken != null) {
            social = pendingSocial.remove(idToken);
        }
        if (social != null) {
            link(u, social);
        }
        if (!isEmpty(c.param("linkLoginMethod")) && !isEmpty(c.param("linkToken"))) {
            link(u, socialKey(c.param("linkLoginMethod"), c.param("linkToken")));
        }
        Map<String, Object> body = ok();
        body.put("sessionId", issueSession(u));
        body.put("userInfo", userInfo(u));
        return body;
    }

    /** Social sign-in (v2): a linked account gets a session; another gets an interim token to sign up with. */
    private Object login(Call c) {
        String key = socialKey(c.need("loginMethod"), c.need("userPassword"));
        User u = users.get(userBySocial.get(key));
        Map<String, Object> body = ok();
        if (u != null) {
            body.put("sessionId", issueSession(u));
            body.put("registered", true);
            body.put("userInfo", userInfo(u));
        } else {
            String interim = "pending-" + randomHex(16);
            pendingSocial.put(interim, key);
            body.put("sessionId", interim);
            body.put("registered", false);
        }
        return body;
    }

    private Object loginV3(Call c) {
        User u = users.get(userBySocial.get(socialKey(c.need("method"), c.need("token"))));
        if (u == null) {
            throw fail(404, "token", "not_registered", "No account is linked to this sign-in");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("authenticationToken", issueSession(u));
        return body;
    }

    /** Swaps a session token for a new one. */
    private Object refreshToken(Call c) {
        User u = c.requireUser();
        sessions.remove(c.header(SESSION_HEADER));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("authenticationToken", issueSession(u));
        return body;
    }

    private Object logout(Call c) {
        c.requireUser();
        sessions.remove(c.header(SESSION_HEADER));
        return null;
    }

    private Object profile(Call c) {
        User u = c.requireUser();
        Map<String, Object> email = new LinkedHashMap<>();
        email.put("address", u.email == null ? "" : u.email);
        email.put("verified", u.emailVerified);
        List<String> linked = new ArrayList<>(u.linked.keySet());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", u.name == null ? "" : u.name);
        body.put("email", email);
        body.put("phoneNumber", nationalNumber(u));
        body.put("countryISOCode", u.countryIso == null ? "" : u.countryIso);
        body.put("linkedProfiles", linked);
        body.put("editable", true);
        body.put("pinExist", u.pinExist);
        return body;
    }

    /** What the passenger may use where they are; also stores the device token the app sends. */
    private Object passengerFeatures(Call c) {
        User u = c.requireUser();
        if (!isEmpty(c.param("deviceToken"))) {
            u.deviceToken = c.param("deviceToken");
        }
        Country city = cityNear(c.dbl("latitude"), c.dbl("longitude"));
        Country home = country(u.countryIso);
        Map<String, Object> body = ok();
        body.put("cashless", city != null || home != null);
        body.put("creditcard", city != null || home != null);
        body.put("googlenow", false);
        body.put("betaUser", u.betaUser);
        body.put("supplypooling", false);
        body.put("concur", !u.userGroups.isEmpty());
        if (city != null) {
            body.put("cityName", city.city);
        }
        body.put("countryCode", city != null ? city.iso : u.countryIso);
        body.put("userGroups", u.userGroups);
        return body;
    }

    /** App start: the user's profile features and tasks and the country's application settings. */
    private Object appStart(Call c) {
        User u = c.user();
        Country country = cityNear(c.dbl("latitude"), c.dbl("longitude"));
        if (country == null && u != null) {
            country = country(u.countryIso);
        }
        Map<String, Object> pin = new LinkedHashMap<>();
        pin.put("exist", u != null && u.pinExist);
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("pin", pin);
        profile.put("sendReceiptToConcur", false);
        profile.put("userGroups", u == null ? new ArrayList<>() : u.userGroups);

        String referral = u == null ? "" : u.referralCode;
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("amount", country == null ? "" : country.currencySymbol + (country.exponent == 0 ? "10000" : "5"));
        invite.put("message", u == null ? "" : "Ride with me, use my code " + referral);
        invite.put("url", u == null ? "" : getBaseUrl() + "invite/" + referral);
        invite.put("triggers", new ArrayList<>());
        invite.put("shareTo", new ArrayList<>());
        invite.put("popUpTitle", "Invite friends");
        invite.put("popUpDescription", "Share your code with friends");
        invite.put("prfInstructionBig", "Share your code");
        invite.put("prfInstructionSmall", "Friends get a discount on their first ride");
        invite.put("prfDescription", u == null ? "" : "Your code: " + referral);

        Map<String, Object> application = new LinkedHashMap<>();
        application.put("hitchRollout", new ArrayList<>());
        application.put("invite", invite);
        application.put("supportCall", supportCall(country));
        application.put("taxiPoolinUI", false);

        Map<String, Object> features = new LinkedHashMap<>();
        features.put("profile", profile);
        features.put("application", application);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("features", features);
        body.put("tasks", u == null ? new ArrayList<String>() : u.tasks);
        return body;
    }

    /** GET reads the membership, POST opts in, DELETE opts out. */
    private Object membership(Call c) {
        User u = c.requireUser();
        if ("POST".equals(c.method)) {
            u.membershipOptedOut = false;
        } else if ("DELETE".equals(c.method)) {
            u.membershipOptedOut = true;
        }
        int level = 0;
        for (int i = 0; i < TIERS.length; i++) {
            if (u.cumulativePoints >= TIER_POINTS[i]) {
                level = i;
            }
        }
        List<Map<String, Object>> next = new ArrayList<>();
        for (int i = level + 1; i < TIERS.length; i++) {
            next.add(tier(TIERS[i], TIER_POINTS[i]));
        }
        Country country = country(u.countryIso);
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        end.set(end.get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59);
        Map<String, Object> support = new LinkedHashMap<>();
        support.put("countryCode", u.countryIso);
        support.put("flagIcon", getBaseUrl() + "flags/" + lower(u.countryIso) + ".png");
        support.put("phoneNumber", supportNumber(country));
        Map<String, Object> body = ok();
        body.put("enable", country != null);
        body.put("currentTier", u.membershipOptedOut ? tier("opt-out", 0) : tier(TIERS[level], TIER_POINTS[level]));
        body.put("nextTier", next);
        body.put("cumulativePoints", u.cumulativePoints);
        body.put("balance", u.balance);
        body.put("expiringPoints", 0);
        body.put("periodEndDate", end.getTimeInMillis() / 1000);
        body.put("myRewardCount", myRewardCount(u));
        body.put("rewardInfoURL", getBaseUrl() + "rewards/info");
        body.put("supportCall", support);
        body.put("featuredRewards", featuredRewards(country));
        return body;
    }

    /** The user's ongoing rides and deliveries, newest first; far-off advance bookings as scheduled. */
    private Object currentRides(Call c) {
        User u = c.requireUser();
        List<String> active = new ArrayList<>(), scheduled = new ArrayList<>();
        List<String> activeDeliveries = new ArrayList<>(), scheduledDeliveries = new ArrayList<>();
        for (Ride r : newestFirst(u)) {
            if (!ALLOCATING.contains(r.state) && !ALLOCATED.contains(r.state)) {
                continue;
            }
            boolean later = isForLater(r);
            if (r.delivery) {
                (later ? scheduledDeliveries : activeDeliveries).add(r.code);
            } else {
                (later ? scheduled : active).add(r.code);
            }
        }
        Map<String, Object> rideLists = new LinkedHashMap<>();
        rideLists.put("active", active);
        rideLists.put("scheduled", scheduled);
        Map<String, Object> deliveryLists = new LinkedHashMap<>();
        deliveryLists.put("active", activeDeliveries);
        deliveryLists.put("scheduled", scheduledDeliveries);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("rides", rideLists);
        body.put("deliveries", deliveryLists);
        return body;
    }

    /** Creates a ride from the RideRequest body. */
    private Object createRide(Call c) {
        User u = c.requireUser();
        JsonObject req = c.json();
        JsonArray services = req.has("services") && req.get("services").isJsonArray() ? req.getAsJsonArray("services") : null;
        JsonArray itinerary = req.has("itinerary") && req.get("itinerary").isJsonArray() ? req.getAsJsonArray("itinerary") : null;
        if (services == null || services.size() == 0 || itinerary == null || itinerary.size() < 2) {
            throw conflict("invalid_parameters", "A ride needs a service and at least a pick-up and a drop-off");
        }
        if (hasActiveRide(u)) {
            throw conflict("concurrent_ride", "There is a ride going on already");
        }
        Ride r = newRide(u);
        JsonObject service = services.get(0).getAsJsonObject();
        r.serviceId = service.has("serviceId") ? service.get("serviceId").getAsInt() : 0;
        r.fareSignature = str(service, "quoteSignature");
        float[] quoted = quotedFares.get(r.fareSignature);
        if (quoted != null) {
            r.fareLower = quoted[0];
            r.fareUpper = quoted[1];
        }
        for (JsonElement e : itinerary) {
            JsonObject place = e.getAsJsonObject();
            JsonObject details = place.has("details") ? place.getAsJsonObject("details") : new JsonObject();
            JsonObject at = place.has("coordinates") ? place.getAsJsonObject("coordinates") : null;
            if (at == null || !at.has("latitude") || !at.has("longitude")) {
                throw conflict("invalid_parameters", "Every stop needs coordinates");
            }
            r.itinerary.add(new Stop(str(details, "keywords"), str(details, "address"),
                    at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble()));
        }
        r.notes = str(req, "noteToDriver");
        r.promo = str(req, "promotionCode");
        r.rewardId = req.has("rewardID") ? req.get("rewardID").getAsInt() : 0;
        r.paymentTypeId = str(req, "paymentMethodID");
        if (req.has("advanced") && req.get("advanced").isJsonObject()) {
            Date when = parseDate(str(req.getAsJsonObject("advanced"), "pickupTime"));
            r.pickUpTime = when == null ? null : when.getTime();
        }
        if (req.has("expense") && req.get("expense").isJsonObject()) {
            JsonObject ex = req.getAsJsonObject("expense");
            r.expenseTag = str(ex, "tag");
            r.expenseCode = str(ex, "code");
            r.expenseMemo = str(ex, "memo");
            r.userGroupId = ex.has("userGroupID") ? ex.get("userGroupID").getAsInt() : 0;
            r.sendReceiptToConcur = ex.has("sendReceiptToConcur") && ex.get("sendReceiptToConcur").getAsBoolean();
        }
        place(r);
        pairWithHailedDriver(r, str(req, "driverKey"));
        return rideJson(r);
    }

    private Object getRide(Call c) {
        return rideJson(ownRide(c));
    }

    /** Where the ride stands; a card ride is declined while payments are unpaid. */
    private Object rideStatus(Call c) {
        Ride r = ownRide(c);
        if ("UNALLOCATED".equals(r.state)) {
            throw conflict("unallocated", "No driver took the ride");
        }
        if (ALLOCATING.contains(r.state) && isCashless(r) && !paymentsPaid) {
            throw conflict("declined_payment_method", "The payment method was declined");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", rideStatusOf(r.state));
        body.put("candidates", new ArrayList<>());
        if (r.driver != null && ALLOCATED.contains(r.state)) {
            body.put("tracker", tracker(r));
        }
        return body;
    }

    private Object cancelRide(Call c) {
        Ride r = ownRide(c);
        if (FINISHED.contains(r.state)) {
            throw conflict("completed_ride", "The ride is completed already");
        }
        if (!CANCELLED.contains(r.state)) {
            r.state = "CANCELLED_PASSENGER";
        }
        return null;
    }

    /** Creates a booking from the v2 form. */
    private Object createBooking(Call c) {
        User u = c.requireUser();
        if (hasActiveRide(u)) {
            throw fail(409, null, "concurrent_ride", "There is a booking going on already");
        }
        Ride r = newRide(u);
        r.itinerary.add(new Stop(c.param("pickUpKeywords"), c.param("pickUpAddress"),
                c.needDbl("pickUpLatitude"), c.needDbl("pickUpLongitude")));
        if (!"true".equals(c.param("noDropOff")) && c.dbl("dropOffLatitude") != null) {
            r.itinerary.add(new Stop(c.param("dropOffKeywords"), c.param("dropOffAddress"),
                    c.needDbl("dropOffLatitude"), c.needDbl("dropOffLongitude")));
        }
        String taxiType = c.need("taxiTypeId");
        try {
            r.serviceId = Integer.parseInt(taxiType);
        } catch (NumberFormatException e) {
            throw fail(400, "taxiTypeId", "invalid_parameters", "Unknown taxi type " + taxiType);
        }
        r.source = c.param("source");
        r.notes = c.param("remarks");
        r.promo = c.param("promotionCode");
        r.paymentTypeId = c.param("paymentTypeId");
        r.fareLower = c.flt("fareLowerBound");
        r.fareUpper = c.flt("fareUpperBound");
        r.fareSignature = c.param("fareSignature");
        r.expenseTag = c.param("expenseTag");
        r.expenseCode = c.param("expenseCode");
        r.expenseMemo = c.param("expenseMemo");
        r.sendReceiptToConcur = "true".equals(c.param("sendReceiptToConcur"));
        r.deliveryData = c.param("deliveryData");
        r.delivery = !isEmpty(r.deliveryData);
        Double userGroup = c.dbl("userGroupId");
        r.userGroupId = userGroup == null ? 0 : userGroup.intValue();
        Double reward = c.dbl("rewardID");
        r.rewardId = reward == null ? 0 : reward.intValue();
        r.pickUpTime = parsePickUpTime(c.param("pickUpTime"), "true".equals(c.param("advance")));
        if (isCashless(r) && !paymentsPaid) {
            throw fail(402, "paymentTypeId", "declined_payment_method", "The payment method was declined");
        }
        place(r);
        Map<String, Object> body = ok();
        body.put("bookingId", r.code);
        body.put("code", r.code);
        return body;
    }

    /** The newest booking still looking for a driver, if any. */
    private Object pendingBooking(Call c) {
        User u = c.requireUser();
        Map<String, Object> body = ok();
        for (Ride r : newestFirst(u)) {
            if (ALLOCATING.contains(r.state)) {
                body.put("bookingId", r.code);
                body.put("code", r.code);
                break;
            }
        }
        return body;
    }

    /** Cancels from the CancelBooking body, keeping the reasons given. */
    private Object cancelBooking(Call c) {
        User u = c.requireUser();
        JsonObject req = c.json();
        String code = str(req, "bookingId");
        if (code == null) {
            code = str(req, "bookingID");
        }
        Ride r = code == null ? null : rides.get(code);
        if (r == null || !r.userId.equals(u.id)) {
            throw fail(404, "bookingId", "not_found", "No such booking");
        }
        if (FINISHED.contains(r.state)) {
            throw fail(409, "bookingId", "completed_ride", "The booking is completed already");
        }
        r.state = "CANCELLED_PASSENGER";
        r.cancelComment = str(req, "commentFromPassenger");
        if (req.has("responseIds") && req.get("responseIds").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("responseIds")) {
                r.cancelReasons.add(e.getAsInt());
            }
        }
        return ok();
    }

    /** The user's bookings, newest first, made after "since" (millis) and at most "limit". */
    private Object bookingHistory(Call c) {
        User u = c.requireUser();
        Double since = c.dbl("since");
        Double limit = c.dbl("limit");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Ride r : newestFirst(u)) {
            if (since != null && r.createdAt <= since) {
                continue;
            }
            if (limit != null && list.size() >= limit) {
                break;
            }
            list.add(bookingJson(r));
        }
        return list;
    }

    private Object bookingDetails(Call c) {
        User u = c.requireUser();
        Ride r = rides.get(c.need("bookingId"));
        if (r == null || !r.userId.equals(u.id)) {
            throw fail(404, "bookingId", "not_found", "No such booking");
        }
        return bookingJson(r);
    }

    // ------------------------------------------------------------------ account: profile edit, PIN

    /** A profile change waiting for the code sent to its (new) number. */
    private static final class ProfileEdit {
        String phone, countryIso, name, email;
    }

    /** A passenger's PIN: PENDING until the e-mail it was set up with is verified, then ACTIVATED. */
    private static final class Pin {
        String pin, email, status;
        int attemptsLeft = PIN_ATTEMPTS;
    }

    private static final int PIN_ATTEMPTS = 5;
    private final Map<String, ProfileEdit> profileEdits = new HashMap<>();
    private final Map<String, Pin> pins = new HashMap<>();
    /** PIN tokens handed out by a correct PIN, to the user they act for. */
    private final Map<String, String> pinTokens = new HashMap<>();
    private final List<String> emailsSent = new ArrayList<>();

    /** The e-mails (verification and PIN reset links) sent so far, as "TYPE address". */
    public synchronized List<String> getEmailsSent() {
        return new ArrayList<>(emailsSent);
    }

    /** The user opens the verification link sent to this address: a pending PIN becomes active. */
    public synchronized void verifyEmail(String email) {
        for (User u : users.values()) {
            if (email.equalsIgnoreCase(u.email)) {
                u.emailVerified = true;
                Pin p = pins.get(u.id);
                if (p != null && "PENDING".equals(p.status) && email.equalsIgnoreCase(p.email)) {
                    p.status = "ACTIVATED";
                    u.pinExist = true;
                }
            }
        }
    }

    /** POST stores the change and sends a code to the new number; PUT applies it once the code matches. */
    private Object editProfile(Call c) {
        User u = c.requireUser();
        if ("POST".equals(c.method)) {
            ProfileEdit e = new ProfileEdit();
            e.phone = digits(c.need("newPhoneNumber"));
            e.countryIso = c.param("countryCode");
            e.name = c.need("newName").trim();
            e.email = c.need("newEmail").trim();
            if (e.phone.length() < 6) {
                throw fail(400, "newPhoneNumber", "invalid_phone", "The phone number is not valid");
            }
            String owner = userByPhone.get(e.phone);
            if (owner != null && !owner.equals(u.id)) {
                throw fail(400, "newPhoneNumber", "phone_taken", "This phone number belongs to another account");
            }
            profileEdits.put(u.id, e);
            sendCode(e.phone);
            Map<String, Object> body = ok();
            body.put("message", "An activation code was sent to +" + e.phone);
            return body;
        }
        ProfileEdit e = profileEdits.get(u.id);
        String code = c.need("profileActivationCode").trim();
        if (e == null || !code.equals(otps.get(e.phone))) {
            throw fail(400, "profileActivationCode", "invalid_code", "The activation code is not correct");
        }
        otps.remove(e.phone);
        profileEdits.remove(u.id);
        if (!e.phone.equals(u.phone)) {
            userByPhone.remove(u.phone);
            userByPhone.put(e.phone, u.id);
            u.phone = e.phone;
        }
        if (!isEmpty(e.countryIso) && country(e.countryIso) != null) {
            u.countryIso = e.countryIso;
            u.callingCode = country(e.countryIso).callingCode;
        }
        if (!e.email.equalsIgnoreCase(u.email == null ? "" : u.email)) {
            u.emailVerified = false;
        }
        u.name = e.name;
        u.email = e.email;
        Map<String, Object> body = ok();
        body.put("userInfo", userInfo(u));
        return body;
    }

    /** A new PIN, active at once only for the account's verified e-mail, else once it is verified. */
    private Object setUpPin(Call c) {
        User u = c.requireUser();
        JsonObject json = c.json();
        String pin = str(json, "pin");
        String email = str(json, "email");
        checkPinRules(pin);
        if (isEmpty(email) || !email.contains("@")) {
            throw fail(400, "email", "invalid_email", "The e-mail address is not valid");
        }
        Pin p = pins.get(u.id);
        if (p != null && "ACTIVATED".equals(p.status)) {
            throw conflict("pin_exists", "A PIN is set up already");
        }
        p = new Pin();
        p.pin = pin;
        p.email = email.trim();
        boolean verified = u.emailVerified && p.email.equalsIgnoreCase(u.email);
        p.status = verified ? "ACTIVATED" : "PENDING";
        pins.put(u.id, p);
        u.pinExist = verified;
        if (!verified) {
            emailsSent.add("VERIFY " + p.email);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pinStatus", p.status);
        return body;
    }

    /** The right PIN gives a token for the changes that need it; each wrong one costs an attempt. */
    private Object checkPin(Call c) {
        User u = c.requireUser();
        Pin p = pins.get(u.id);
        if (p == null || !"ACTIVATED".equals(p.status)) {
            throw fail(404, "pin", "no_pin", "No PIN is set up");
        }
        if (p.attemptsLeft == 0) {
            throw pinRefused(0);
        }
        if (!p.pin.equals(str(c.json(), "pin"))) {
            p.attemptsLeft--;
            throw pinRefused(p.attemptsLeft);
        }
        p.attemptsLeft = PIN_ATTEMPTS;
        String token = randomHex(16);
        pinTokens.put(token, u.id);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("mfaPinToken", token);
        return body;
    }

    /** With the token of a PIN check: a new PIN (PUT pin) or a new e-mail / name (PATCH profile). */
    private Object pinChange(Call c) {
        User u = c.requireUser();
        String token = c.header("mfa-pin-token");
        if (token == null || !u.id.equals(pinTokens.remove(token))) {
            throw fail(403, "mfa-pin-token", "pin_token_invalid", "Enter your PIN first");
        }
        JsonObject json = c.json();
        if ("PUT".equals(c.method)) {
            checkPinRules(str(json, "pin"));
            pins.get(u.id).pin = str(json, "pin");
            return null;
        }
        String email = str(json, "email");
        if (!isEmpty(email)) {
            u.email = email.trim();
            u.emailVerified = false;
            emailsSent.add("VERIFY " + u.email);
        }
        if (!isEmpty(str(json, "name"))) {
            u.name = str(json, "name").trim();
        }
        return null;
    }

    /** Mails a PIN reset link to the PIN's (or the account's) address; opening it is not modelled. */
    private Object pinResetLink(Call c) {
        User u = c.requireUser();
        Pin p = pins.get(u.id);
        String to = p != null ? p.email : u.email;
        if (isEmpty(to)) {
            throw fail(400, "email", "no_email", "There is no e-mail address to send the link to");
        }
        emailsSent.add("RESET " + to);
        return null;
    }

    private static void checkPinRules(String pin) {
        if (pin == null || !pin.matches("\\d{6}")) {
            throw fail(400, "pin", "invalid_pin", "The PIN must be 6 digits");
        }
    }

    /** A wrong PIN: 409 with the attempts left in X-Attempt-Left (0: locked until reset). */
    private static Failure pinRefused(int attemptsLeft) {
        Failure f = conflict(attemptsLeft == 0 ? "pin_locked" : "pin_incorrect",
                attemptsLeft == 0 ? "The PIN is locked" : "The PIN is not correct");
        f.reply.headers.put("X-Attempt-Left", String.valueOf(attemptsLeft));
        return f;
    }

    // ------------------------------------------------------------------ answers built from state

    /** The UserInfo shape: countryISOCode holds the calling code, countryCode the ISO code. */
    private Map<String, Object> userInfo(User u) {
        List<String> linked = new ArrayList<>();
        for (String method : u.linked.keySet()) {
            linked.add(method.toLowerCase(Locale.ENGLISH));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("email", u.email);
        info.put("phoneNumber", nationalNumber(u));
        info.put("countryISOCode", u.callingCode);
        info.put("countryCode", u.countryIso);
        info.put("name", u.name);
        info.put("linkedProfiles", linked);
        return info;
    }

    private Map<String, Object> supportCall(Country country) {
        List<Map<String, Object>> numbers = new ArrayList<>();
        if (country != null) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("displayText", country.name);
            n.put("phoneNumber", supportNumber(country));
            numbers.add(n);
        }
        Map<String, Object> support = new LinkedHashMap<>();
        support.put("flagUrl", country == null ? "" : getBaseUrl() + "flags/" + lower(country.iso) + ".png");
        support.put("supportPhoneNumbers", numbers);
        return support;
    }

    /** The RideResponse shape. */
    private Map<String, Object> rideJson(Ride r) {
        Country country = country(r.country);
        Map<String, Object> currency = new LinkedHashMap<>();
        currency.put("symbol", country.currencySymbol);
        currency.put("exponent", country.exponent);
        currency.put("code", country.currencyCode);
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("serviceID", String.valueOf(r.serviceId));
        quote.put("currency", currency);
        quote.put("fixed", false);
        // the ride keeps its fare in major units; quotes are in minor units
        double unit = Math.pow(10, country.exponent);
        quote.put("upperBound", r.fareUpper == null ? null : Math.round(r.fareUpper * unit));
        quote.put("lowerBound", r.fareLower == null ? null : Math.round(r.fareLower * unit));
        quote.put("discount", 0);
        List<Map<String, Object>> itinerary = new ArrayList<>();
        for (Stop s : r.itinerary) {
            itinerary.add(place(s));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", r.code);
        body.put("requestedAt", isoDate(r.createdAt));
        body.put("status", rideStatusOf(r.state));
        body.put("quotes", Collections.singletonList(quote));
        body.put("itinerary", itinerary);
        if (r.pickUpTime != null) {
            Map<String, Object> advanced = new LinkedHashMap<>();
            advanced.put("pickupTime", isoDate(r.pickUpTime));
            body.put("advanced", advanced);
        }
        if (r.driver != null) {
            Map<String, Object> driver = new LinkedHashMap<>();
            driver.put("name", r.driver.name);
            driver.put("imageURL", getBaseUrl() + "drivers/" + r.driver.plate + ".png");
            driver.put("phoneNumber", r.driver.phone);
            driver.put("rating", r.driver.rating);
            driver.put("countryCode", r.country);
            body.put("driver", driver);
            Map<String, Object> vehicle = new LinkedHashMap<>();
            vehicle.put("plateNumber", r.driver.plate);
            vehicle.put("model", r.driver.model);
            body.put("vehicle", vehicle);
            Map<String, Object> fleetName = new LinkedHashMap<>();
            fleetName.put("name", r.driver.fleet);
            body.put("fleet", fleetName);
        }
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("cashless", isCashless(r));
        body.put("payment", payment);
        Map<String, Object> expense = new LinkedHashMap<>();
        expense.put("tag", r.expenseTag);
        expense.put("code", r.expenseCode);
        expense.put("memo", r.expenseMemo);
        expense.put("userGroupID", r.userGroupId);
        expense.put("sendReceiptToConcur", r.sendReceiptToConcur);
        body.put("expense", expense);
        return body;
    }

    private Map<String, Object> tracker(Ride r) {
        boolean onBoard = "DROPPING_OFF".equals(r.state);
        Stop target = onBoard ? r.itinerary.get(r.itinerary.size() - 1) : r.itinerary.get(0);
        List<Map<String, Object>> journey = new ArrayList<>();
        journey.add(annotated("PICKUP_USER", r.itinerary.get(0)));
        journey.add(annotated("DROPOFF_USER", r.itinerary.get(r.itinerary.size() - 1)));
        Map<String, Object> tracker = new LinkedHashMap<>();
        // seconds at 30 km/h over the straight line to the next stop
        tracker.put("eta", (int) Math.round(km(r.driverLat, r.driverLng, target.lat, target.lng) / 30.0 * 3600));
        tracker.put("coordinates", coordinates(r.driverLat, r.driverLng));
        tracker.put("activeStepIndex", onBoard ? 1 : 0);
        tracker.put("journey", journey);
        return tracker;
    }

    /** The v2 Booking shape (flat pick-up and drop-off fields, state as the server value). */
    private Map<String, Object> bookingJson(Ride r) {
        Country country = country(r.country);
        Stop pickUp = r.itinerary.get(0);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("code", r.code);
        b.put("state", r.state);
        b.put("pickUpTime", r.pickUpTime != null ? r.pickUpTime : r.createdAt);
        b.put("advance", r.pickUpTime != null);
        b.put("pickUpKeywords", pickUp.keywords);
        b.put("pickUpAddress", pickUp.address);
        b.put("pickUpLatitude", pickUp.lat);
        b.put("pickUpLongitude", pickUp.lng);
        if (r.itinerary.size() > 1) {
            Stop dropOff = r.itinerary.get(r.itinerary.size() - 1);
            b.put("dropOffKeywords", dropOff.keywords);
            b.put("dropOffAddress", dropOff.address);
            b.put("dropOffLatitude", dropOff.lat);
            b.put("dropOffLongitude", dropOff.lng);
        }
        if (r.itinerary.size() > 2) {
            List<Map<String, Object>> more = new ArrayList<>();
            for (Stop s : r.itinerary.subList(1, r.itinerary.size() - 1)) {
                more.add(place(s));
            }
            b.put("additionalDropOffs", more);
        }
        b.put("taxiTypeId", String.valueOf(r.serviceId));
        b.put("paymentTypeID", r.paymentTypeId);
        b.put("remarks", r.notes);
        b.put("promotionCode", r.promo);
        b.put("fareLowerBound", r.fareLower);
        b.put("fareUpperBound", r.fareUpper);
        b.put("currencySymbol", country.currencySymbol);
        b.put("expenseTag", r.expenseTag);
        b.put("expenseCode", r.expenseCode);
        b.put("expenseMemo", r.expenseMemo);
        b.put("userGroupId", r.userGroupId);
        b.put("sendReceiptToConcur", r.sendReceiptToConcur);
        b.put("isDelivery", r.delivery);
        b.put("deliveryDataString", r.deliveryData);
        b.put("source", r.source);
        if (r.rewardId > 0) {
            b.put("rewardID", r.rewardId);
        }
        b.put("rewardedPoints", r.rewardedPoints);
        foodJson(r, b);
        if (r.driver != null) {
            b.put("driverName", r.driver.name);
            b.put("driverImageUrl", getBaseUrl() + "drivers/" + r.driver.plate + ".png");
            b.put("driverVehiclePlateNumber", r.driver.plate);
            b.put("driverVehicleModel", r.driver.model);
            b.put("driverPersonalPhoneNumber", r.driver.phone);
            b.put("driverFleetName", r.driver.fleet);
        }
        return b;
    }

    private static Map<String, Object> place(Stop s) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("address", s.address == null ? "" : s.address);
        details.put("keywords", s.keywords == null ? "" : s.keywords);
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("details", details);
        place.put("coordinates", coordinates(s.lat, s.lng));
        return place;
    }

    private static Map<String, Object> annotated(String state, Stop s) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("state", state);
        a.put("coordinates", coordinates(s.lat, s.lng));
        return a;
    }

    private static Map<String, Object> coordinates(double lat, double lng) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("latitude", lat);
        c.put("longitude", lng);
        return c;
    }

    private static Map<String, Object> tier(String name, int points) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("tier", name);
        t.put("tierPointRequirement", points);
        return t;
    }

    /** The DefaultResponse fields of a success, which the app's older response classes read. */
    private static Map<String, Object> ok() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("httpStatus", 200);
        return body;
    }

    private static String rideStatusOf(String state) {
        if (ALLOCATING.contains(state)) {
            return "ALLOCATING";
        } else if (ALLOCATED.contains(state)) {
            return "ALLOCATED";
        } else if (FINISHED.contains(state)) {
            return "COMPLETED";
        } else if (CANCELLED.contains(state)) {
            return "CANCELLED";
        }
        return "UNKNOWN";
    }

    // ------------------------------------------------------------------ rules on stored state

    private void sendCode(String phone) {
        String code = String.format(Locale.ENGLISH, "%04d", random.nextInt(10000));
        otps.put(phone, code);
        if (printCodes) {
            System.out.println("SMS to +" + phone + ": your activation code is " + code);
        }
    }

    /** The user with the registration's number, created from the registration if there is none. */
    private User userFor(Registration r) {
        User u = users.get(userByPhone.get(r.phone));
        if (u == null) {
            u = new User("pax-" + nextUserId++);
            u.phone = r.phone;
            u.countryIso = r.countryIso;
            Country country = country(r.countryIso);
            if (country == null) {
                for (Country each : COUNTRIES) {
                    if (r.phone.startsWith(String.valueOf(each.callingCode))) {
                        country = each;
                        u.countryIso = each.iso;
                    }
                }
            }
            u.callingCode = country == null ? 0 : country.callingCode;
            u.name = r.name;
            u.email = r.email;
            u.referralCode = (lettersOf(r.name) + "XXXX").substring(0, 4) + u.id.substring(4);
            u.campaign = r.campaign;
            u.sourceId = r.sourceId;
            users.put(u.id, u);
            userByPhone.put(r.phone, u.id);
        }
        return u;
    }

    private void link(User u, String socialKey) {
        String[] parts = socialKey.split("\\|", 2);
        u.linked.put(parts[0], parts[1]);
        userBySocial.put(socialKey, u.id);
    }

    /** A signed token in the JWT form the app reads ("sub" and "exp" in the payload). */
    private String issueSession(User u) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", u.id);
        claims.put("exp", System.currentTimeMillis() / 1000 + SESSION_SECONDS);
        claims.put("jti", randomHex(8));
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        String token;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sessionKey, "HmacSHA256"));
            token = unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        sessions.put(token, u.id);
        return token;
    }

    private Ride newRide(User u) {
        Ride r = new Ride();
        r.userId = u.id;
        r.createdAt = System.currentTimeMillis();
        return r;
    }

    /** Stores a new booking: gives it a code, its country and a fare if the request had none. */
    private Ride place(Ride r) {
        Stop pickUp = r.itinerary.get(0);
        Country country = cityNear(pickUp.lat, pickUp.lng);
        if (country == null) {
            country = country(users.get(r.userId).countryIso);
        }
        r.country = (country == null ? COUNTRIES.get(0) : country).iso;
        if (r.fareLower == null || r.fareUpper == null) {
            Country c = country(r.country);
            double km = 0;
            for (int i = 1; i < r.itinerary.size(); i++) {
                Stop a = r.itinerary.get(i - 1), b = r.itinerary.get(i);
                km += km(a.lat, a.lng, b.lat, b.lng) * 1.3;
            }
            double fare = c.baseFare + c.perKm * km;
            r.fareLower = (float) Math.floor(fare * 0.9);
            r.fareUpper = (float) Math.ceil(fare * 1.1);
        }
        r.code = "ADR-" + (100000 + nextRideId++) + "-" + randomHex(3).toUpperCase(Locale.ENGLISH);
        r.state = "BROADCAST";
        rides.put(r.code, r);
        return r;
    }

    /** Whether the user has a ride (not a delivery, not one booked for later) going on. */
    private boolean hasActiveRide(User u) {
        for (Ride r : rides.values()) {
            if (r.userId.equals(u.id) && !r.delivery && (ALLOCATING.contains(r.state) || ALLOCATED.contains(r.state))
                    && !isForLater(r)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isForLater(Ride r) {
        return r.pickUpTime != null && r.pickUpTime > System.currentTimeMillis() + SCHEDULED_AFTER_MILLIS;
    }

    private boolean busy(Driver d) {
        for (Ride r : rides.values()) {
            if (r.driver == d && ALLOCATED.contains(r.state)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isCashless(Ride r) {
        return !isEmpty(r.paymentTypeId) && !"CASH".equalsIgnoreCase(r.paymentTypeId);
    }

    private List<Ride> newestFirst(User u) {
        List<Ride> list = new ArrayList<>();
        for (Ride r : rides.values()) {
            if (r.userId.equals(u.id)) {
                list.add(0, r);
            }
        }
        return list;
    }

    private Ride ride(String code) {
        Ride r = rides.get(code);
        if (r == null) {
            throw new IllegalArgumentException("no booking " + code);
        }
        return r;
    }

    private Ride ownRide(Call c) {
        User u = c.requireUser();
        Ride r = rides.get(c.path("code"));
        if (r == null || !r.userId.equals(u.id)) {
            throw fail(404, "code", "not_found", "No such ride");
        }
        return r;
    }

    private static Country country(String iso) {
        for (Country c : COUNTRIES) {
            if (c.iso.equalsIgnoreCase(iso == null ? "" : iso)) {
                return c;
            }
        }
        return null;
    }

    /** The country whose city is within 100 km of the point, or null. */
    private static Country cityNear(Double lat, Double lng) {
        if (lat == null || lng == null) {
            return null;
        }
        Country best = null;
        double bestKm = 100;
        for (Country c : COUNTRIES) {
            double d = km(c.lat, c.lng, lat, lng);
            if (d < bestKm) {
                bestKm = d;
                best = c;
            }
        }
        return best;
    }

    private static String supportNumber(Country c) {
        return c == null ? "" : "+" + c.callingCode + " 0000 0000";
    }

    private static String nationalNumber(User u) {
        String cc = u.callingCode == 0 ? "" : String.valueOf(u.callingCode);
        return u.phone.startsWith(cc) ? u.phone.substring(cc.length()) : u.phone;
    }

    private static String socialKey(String method, String token) {
        String m = method.toUpperCase(Locale.ENGLISH);
        return (m.startsWith("GOOGLE") ? "GOOGLE" : m) + "|" + token;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String isoDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Reads the app's date forms: "...'Z'", "...+0800" and the v2 "yyyy-MM-dd HH:mm:ss". */
    private static Date parseDate(String s) {
        if (s == null) {
            return null;
        }
        String[][] forms = {{"yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"}, {"yyyy-MM-dd'T'HH:mm:ssZ", null},
                {"yyyy-MM-dd HH:mm:ss", null}};
        for (String[] form : forms) {
            SimpleDateFormat f = new SimpleDateFormat(form[0], Locale.ENGLISH);
            if (form[1] != null) {
                f.setTimeZone(TimeZone.getTimeZone(form[1]));
            }
            try {
                return f.parse(s);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** An advance booking's pick-up time; a booking for now has none. */
    private static Long parsePickUpTime(String s, boolean advance) {
        if (!advance || isEmpty(s)) {
            return null;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            Date d = parseDate(s);
            return d == null ? null : d.getTime();
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String lettersOf(String s) {
        return s == null ? "" : s.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ENGLISH);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ENGLISH);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    // ------------------------------------------------------------------ Hitch (carpool)
    //
    // Hitch lives under api/passenger/v2/hitch/ on the passenger host. A user's hitch side is a
    // HitchProfile (passenger and/or driver, with the driver's vehicle); a hitch booking is a
    // HitchTrip, offered to drivers until one takes it. Errors carry the app's hitch error body:
    // {"arg": code, "devMessage": text}, the arg telling the app which rule was broken.

    /** Hitch service types each served country has, each a taxi type id of its own. */
    private static final String[] HITCH_SERVICES = {"CAR", "BIKE"};
    /** Minutes a hitch pick-up must be ahead of booking, and days it may be ahead at most. */
    private static final int HITCH_ADVANCE_MINUTES = 15;
    private static final int HITCH_PRE_BOOKING_DAYS = 7;
    private static final double HITCH_NEARBY_KM = 30;

    static final class HitchProfile {
        boolean passenger, driver;
        String licenseAuth = "none", vehicleAuth = "none", bankAuth = "none", terms = "no";
        String vehicleMake, vehicleModel, vehiclePlate, vehicleAvatar, avatar;
        /** The hitch service the driver is approved for. */
        String driverTaxiTypeId;
        long joinTime;
        int ratingSum, ratingCount;
    }

    static final class HitchTrip {
        String code, passengerId, driverId, state, taxiTypeId, paymentTypeId, notes, promo, cardType;
        String expenseTag, expenseCode, expenseMemo, customCancelReason;
        Stop pickUp, dropOff;
        int pickUpCityId, dropOffCityId, passengerCount, userGroupId, cancelReason, rating, planId;
        long pickUpTime, createdAt;
        boolean sameGender, sendReceiptToConcur;
        double fare, driverLat, driverLng;
    }

    private final Map<String, HitchProfile> hitchProfiles = new HashMap<>();
    private final Map<String, HitchTrip> hitchTrips = new LinkedHashMap<>();
    /** Promo codes hitch bookings take: code to the discount in percent. */
    private final Map<String, Integer> hitchPromos = new HashMap<>();
    private int nextHitchId = 1;

    /** A country's hitch service id, a number as every service id: 31, 32 for Singapore, 33, 34 for Malaysia... */
    private static String hitchTaxiTypeId(Country c, String service) {
        return String.valueOf(31 + 2 * COUNTRIES.indexOf(c) + java.util.Arrays.asList(HITCH_SERVICES).indexOf(service));
    }

    private static Country hitchCountry(String taxiTypeId) {
        for (Country c : COUNTRIES) {
            for (String s : HITCH_SERVICES) {
                if (hitchTaxiTypeId(c, s).equals(taxiTypeId)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static String hitchServiceType(String taxiTypeId) {
        Country c = hitchCountry(taxiTypeId);
        return c != null && hitchTaxiTypeId(c, "BIKE").equals(taxiTypeId) ? "BIKE" : "CAR";
    }

    private void hitchRoutes() {
        on("GET", "api/passenger/v2/hitch/user/profile", this::hitchUserProfile);
        on("GET", "api/passenger/v2/hitch/v2/user/base", this::hitchUserBase);
        on("GET", "api/passenger/v2/hitch/user/mutualFriends", this::hitchMutualFriends);
        on("PUT", "api/passenger/v2/hitch/promocodes/verify", this::hitchVerifyPromo);
        on("POST", "api/passenger/v2/hitch/v1/bookings", this::hitchCreateBooking);
        on("GET", "api/passenger/v2/hitch/booking/{code}", this::hitchGetBooking);
        on("GET", "api/passenger/v2/hitch/booking/{code}/tracking", this::hitchTracking);
        on("PUT", "api/passenger/v2/hitch/booking/{code}/cancel", this::hitchCancelBooking);
        on("PUT", "api/passenger/v2/hitch/booking/{code}/expense", this::hitchEditExpense);
        on("POST", "api/passenger/v2/hitch/booking/{code}/rating", this::hitchRating);
        on("GET", "api/passenger/v2/hitch/v3/bookings", this::hitchBookings);
        on("GET", "api/passenger/v2/hitch/plans", this::hitchPlans);
        on("GET", "api/passenger/v2/hitch/bookings/near", this::hitchNearbyBookings);
        hitchPromos.put("HITCH50", 50);

        // The rollout the app reads from applications/features: every served country offers
        // its hitch services in full.
        JsonArray enabled = new JsonArray();
        for (Country c : COUNTRIES) {
            JsonArray cities = new JsonArray();
            for (String s : HITCH_SERVICES) {
                JsonObject city = new JsonObject();
                city.addProperty("id", hitchTaxiTypeId(c, s));
                city.addProperty("rollout", "full");
                city.addProperty("advancedBookingTime", HITCH_ADVANCE_MINUTES);
                city.addProperty("advancedRouteTime", HITCH_ADVANCE_MINUTES);
                city.addProperty("preBookingDays", HITCH_PRE_BOOKING_DAYS);
                city.addProperty("preRouteDays", HITCH_PRE_BOOKING_DAYS);
                city.addProperty("intercitySupport", false);
                city.add("dropOffCityIds", new JsonArray());
                cities.add(city);
            }
            JsonObject country = new JsonObject();
            country.add(c.iso, cities);
            enabled.add(country);
        }
        JsonObject rollout = new JsonObject();
        rollout.add("enabledCountries", enabled);
        appFeatures.getAsJsonObject("Android").add("hitchRollout", rollout);
    }

    // -------- hooks for tests and runners: the hitch drivers' side

    /**
     * Makes the holder of a session a hitch passenger, and a driver of taxiTypeId if that is not
     * null, as hitch sign-up and an approved driver application would.
     */
    public synchronized void joinHitch(String sessionToken, String driverTaxiTypeId) {
        User u = users.get(sessions.get(sessionToken));
        if (u == null) {
            throw new IllegalArgumentException("no such session");
        }
        HitchProfile p = hitchProfile(u);
        p.passenger = true;
        if (driverTaxiTypeId != null) {
            p.driver = true;
            p.driverTaxiTypeId = driverTaxiTypeId;
            p.licenseAuth = "normal";
            p.vehicleAuth = "normal";
            p.terms = "yes";
            p.vehicleMake = "Toyota";
            p.vehicleModel = "Vios";
            p.vehiclePlate = "HT" + u.id.replaceAll("[^0-9]", "") + "X";
        }
    }

    /** A hitch driver (the holder of driverSession) takes a waiting hitch booking. */
    public synchronized void acceptHitchBooking(String code, String driverSession) {
        HitchTrip t = hitchTrip(code);
        User d = users.get(sessions.get(driverSession));
        if (d == null || !hitchProfile(d).driver) {
            throw new IllegalArgumentException("not a hitch driver");
        }
        if (!"WAITING".equals(t.state)) {
            throw new IllegalStateException(code + " is " + t.state + ", not waiting");
        }
        t.driverId = d.id;
        t.driverLat = t.pickUp.lat + 0.01;
        t.driverLng = t.pickUp.lng + 0.01;
        t.state = "PICKING_UP";
    }

    /** Moves a hitch booking on (DROPPING_OFF, PAYING, COMPLETED, UNALLOCATED, ...). */
    public synchronized void setHitchBookingState(String code, String state) {
        hitchTrip(code).state = state;
    }

    public synchronized String getHitchBookingState(String code) {
        HitchTrip t = hitchTrips.get(code);
        return t == null ? null : t.state;
    }

    /** The codes of the hitch bookings a session's holder made, oldest first. */
    public synchronized List<String> getHitchBookingCodes(String sessionToken) {
        String userId = sessions.get(sessionToken);
        List<String> codes = new ArrayList<>();
        for (HitchTrip t : hitchTrips.values()) {
            if (t.passengerId.equals(userId)) {
                codes.add(t.code);
            }
        }
        return codes;
    }

    /** The seats and the same-gender choice a hitch booking was made with. */
    public synchronized String getHitchBookingOptions(String code) {
        HitchTrip t = hitchTrip(code);
        return t.passengerCount + (t.passengerCount == 1 ? " seat" : " seats") + (t.sameGender ? ", same gender" : "");
    }

    /** The fare a hitch booking was made with. */
    public synchronized double getHitchBookingFare(String code) {
        return hitchTrip(code).fare;
    }

    /** The rating a hitch booking's passenger gave (on the 1 to 10 scale), 0 for none yet. */
    public synchronized int getHitchRating(String code) {
        return hitchTrip(code).rating;
    }

    // -------- endpoints

    private Object hitchUserProfile(Call c) {
        User u = c.requireUser();
        String taxiTypeId = c.param("taxiTypeID");
        if (isEmpty(taxiTypeId)) {
            throw hitchFail(400, null, "taxiTypeID is missing");
        }
        HitchProfile p = hitchProfile(u);
        Country country = hitchCountry(taxiTypeId);
        if (country == null) {
            country = country(u.countryIso);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("isPassenger", p.passenger);
        body.put("isDriver", p.driver && taxiTypeId.equals(p.driverTaxiTypeId));
        body.put("avatar", p.avatar);
        body.put("countryCode", country == null ? u.countryIso : country.iso);
        body.put("cityCode", country == null ? null : country.iso);
        body.put("cityName", country == null ? null : country.city);
        body.put("licenseAuthState", p.licenseAuth);
        body.put("vehicleAuthState", p.vehicleAuth);
        body.put("bankAuthState", p.bankAuth);
        body.put("termsState", p.terms);
        body.put("driverRating", p.ratingCount == 0 ? 0 : (double) p.ratingSum / p.ratingCount);
        body.put("totalRides", hitchRidesDriven(u));
        body.put("totalEarning", hitchEarning(u));
        body.put("totalEarningCurrencySymbol", country == null ? "" : country.currencySymbol);
        body.put("vehiclePlateNumber", p.vehiclePlate);
        body.put("vehicleAvatar", p.vehicleAvatar);
        body.put("vehicleMake", p.vehicleMake);
        body.put("vehicleRealModel", p.vehicleModel);
        body.put("joinTime", p.joinTime);
        body.put("upgradePage", null);
        body.put("driverDashboardPopUp", false);
        return body;
    }

    /** Whether the user is on hitch, and the driver profile with its service if any. */
    private Object hitchUserBase(Call c) {
        User u = c.requireUser();
        HitchProfile p = hitchProfile(u);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("showSwitch", p.driver);
        body.put("isRegistered", p.passenger || p.driver);
        List<Object> auth = new ArrayList<>();
        if (p.driver) {
            Map<String, Object> driver = new LinkedHashMap<>();
            driver.put("showButton", true);
            driver.put("text", hitchServiceType(p.driverTaxiTypeId).equals("BIKE") ? "Bike" : "Car");
            driver.put("taxiTypeID", p.driverTaxiTypeId);
            driver.put("serviceType", hitchServiceType(p.driverTaxiTypeId));
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("licenseAuth", p.licenseAuth);
            a.put("vehicleAuth", p.vehicleAuth);
            a.put("taxiTypeIDS", new int[0]);
            a.put("driver", driver);
            auth.add(a);
        }
        body.put("auth", auth);
        return body;
    }

    /** No social graph is kept here, so two users never share friends. */
    private Object hitchMutualFriends(Call c) {
        c.requireUser();
        c.need("anotherUserId");
        return new ArrayList<>();
    }

    private Object hitchVerifyPromo(Call c) {
        c.requireUser();
        String code = c.need("promoCode").trim().toUpperCase(Locale.ENGLISH);
        Integer discount = hitchPromos.get(code);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("promoCode", code);
        body.put("valid", discount != null);
        body.put("message", discount != null ? discount + "% off this hitch ride" : "This promo code is not valid");
        return body;
    }

    private Object hitchCreateBooking(Call c) {
        User u = c.requireUser();
        HitchProfile p = hitchProfile(u);
        if (!p.passenger) {
            throw hitchFail(403, null, "Join hitch first");
        }
        String taxiTypeId = c.need("bookingTaxiTypeId");
        if (hitchCountry(taxiTypeId) == null) {
            throw hitchFail(400, null, "Unknown hitch service " + taxiTypeId);
        }
        long pickUpTime = (long) c.needDbl("pickUpTime");
        long now = System.currentTimeMillis() / 1000;
        if (pickUpTime < now + HITCH_ADVANCE_MINUTES * 60) {
            throw hitchFail(400, "406", "Book at least " + HITCH_ADVANCE_MINUTES + " minutes ahead");
        }
        if (pickUpTime > now + HITCH_PRE_BOOKING_DAYS * 24L * 3600) {
            throw hitchFail(400, "407", "Book at most " + HITCH_PRE_BOOKING_DAYS + " days ahead");
        }
        for (HitchTrip other : hitchTrips.values()) {
            if (other.passengerId.equals(u.id) && other.pickUpTime == pickUpTime && isHitchOpen(other.state)) {
                throw hitchFail(400, "401", "There is a booking at this time already");
            }
        }
        String promo = c.param("promotionCode");
        if (!isEmpty(promo) && !hitchPromos.containsKey(promo.trim().toUpperCase(Locale.ENGLISH))) {
            throw hitchFail(400, "412", "The promo code is not valid");
        }
        HitchTrip t = new HitchTrip();
        t.code = "HB-" + (100000 + nextHitchId++) + "-" + randomHex(2).toUpperCase(Locale.ENGLISH);
        t.passengerId = u.id;
        t.state = "WAITING";
        t.taxiTypeId = taxiTypeId;
        t.pickUp = new Stop(c.param("pickUpKeywords"), c.param("pickUpAddress"),
                c.needDbl("pickUpLatitude"), c.needDbl("pickUpLongitude"));
        t.dropOff = new Stop(c.param("dropOffKeywords"), c.param("dropOffAddress"),
                c.needDbl("dropOffLatitude"), c.needDbl("dropOffLongitude"));
        Double cityId = c.dbl("pickUpCityID");
        t.pickUpCityId = cityId == null ? 0 : cityId.intValue();
        cityId = c.dbl("dropOffCityID");
        t.dropOffCityId = cityId == null ? 0 : cityId.intValue();
        t.pickUpTime = pickUpTime;
        t.createdAt = System.currentTimeMillis();
        Double count = c.dbl("passengerCount");
        t.passengerCount = count == null || count < 1 ? 1 : count.intValue();
        t.paymentTypeId = c.param("paymentTypeId");
        t.cardType = c.param("cardType");
        t.notes = c.param("bookingNotes");
        t.sameGender = "true".equals(c.param("sameGender"));
        Double fare = c.dbl("bookingFare");
        t.fare = fare == null ? 0 : fare;
        t.promo = isEmpty(promo) ? null : promo.trim().toUpperCase(Locale.ENGLISH);
        t.expenseTag = c.param("expenseTag");
        t.expenseCode = c.param("expenseCode");
        t.expenseMemo = c.param("expenseMemo");
        Double group = c.dbl("userGroupID");
        t.userGroupId = group == null ? 0 : group.intValue();
        hitchTrips.put(t.code, t);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("bookingCode", t.code);
        return body;
    }

    private Object hitchGetBooking(Call c) {
        return hitchTripJson(hitchTripOf(c));
    }

    /** Where the driver is and how long until the next stop, while a driver is on the way. */
    private Object hitchTracking(Call c) {
        HitchTrip t = hitchTripOf(c);
        if (!"PICKING_UP".equals(t.state) && !"DROPPING_OFF".equals(t.state)) {
            throw hitchFail(400, null, "No driver is on the way");
        }
        Stop next = "PICKING_UP".equals(t.state) ? t.pickUp : t.dropOff;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("lat", t.driverLat);
        body.put("lon", t.driverLng);
        // 30 km/h through town, in seconds.
        body.put("eta", Math.round(km(t.driverLat, t.driverLng, next.lat, next.lng) / 30 * 3600));
        return body;
    }

    private Object hitchCancelBooking(Call c) {
        HitchTrip t = hitchTripOf(c);
        User u = c.requireUser();
        if (!isHitchOpen(t.state)) {
            throw hitchFail(400, null, "This booking is " + t.state.toLowerCase(Locale.ENGLISH));
        }
        Double reason = c.dbl("reason");
        t.cancelReason = reason == null ? 0 : reason.intValue();
        t.customCancelReason = c.param("custom");
        t.state = u.id.equals(t.driverId) ? "CANCELLED_DRIVER" : "CANCELLED_PASSENGER";
        return new LinkedHashMap<String, Object>();
    }

    private Object hitchEditExpense(Call c) {
        HitchTrip t = hitchTripOf(c);
        Double group = c.dbl("userGroupId");
        t.userGroupId = group == null ? 0 : group.intValue();
        t.expenseTag = c.param("expenseTag");
        t.expenseCode = c.param("expenseCode");
        t.expenseMemo = c.param("expenseMemo");
        t.sendReceiptToConcur = "true".equals(c.param("sendReceiptToConcur"));
        return new LinkedHashMap<String, Object>();
    }

    /** The passenger rates the driver once the ride is over, from 1 to 10 (stars times two). */
    private Object hitchRating(Call c) {
        HitchTrip t = hitchTripOf(c);
        User u = c.requireUser();
        if (!u.id.equals(t.passengerId)) {
            throw hitchFail(403, null, "Only the passenger rates a ride");
        }
        if (!"PAYING".equals(t.state) && !"COMPLETED".equals(t.state)) {
            throw hitchFail(400, null, "The ride is not over");
        }
        double rating = c.needDbl("rating");
        if (rating < 1 || rating > 10) {
            throw hitchFail(400, null, "A rating is from 1 to 10");
        }
        if (t.rating == 0 && t.driverId != null) {
            HitchProfile driver = hitchProfiles.get(t.driverId);
            driver.ratingSum += (int) rating;
            driver.ratingCount++;
        }
        t.rating = (int) rating;
        return new LinkedHashMap<String, Object>();
    }

    /** The user's hitch bookings in a role, newest first, open or done. */
    private Object hitchBookings(Call c) {
        User u = c.requireUser();
        String taxiTypeId = c.param("taxiTypeID");
        boolean asDriver = "driver".equalsIgnoreCase(c.param("role"));
        boolean done = "true".equals(c.param("isDone"));
        Double count = c.dbl("count");
        List<Object> list = new ArrayList<>();
        for (HitchTrip t : hitchTrips.values()) {
            boolean mine = asDriver ? u.id.equals(t.driverId) : u.id.equals(t.passengerId);
            if (mine && isHitchOpen(t.state) != done
                    && (isEmpty(taxiTypeId) || taxiTypeId.equals(t.taxiTypeId))) {
                list.add(0, hitchTripJson(t));
            }
        }
        return count == null ? list : list.subList(0, Math.min(list.size(), count.intValue()));
    }

    /** A driver's route plans; none are kept until plans are made. */
    private Object hitchPlans(Call c) {
        c.requireUser();
        c.need("taxiTypeID");
        return new ArrayList<>();
    }

    /** Waiting bookings of this service near the driver, nearest first. */
    private Object hitchNearbyBookings(Call c) {
        User u = c.requireUser();
        final double lat = c.needDbl("lat"), lng = c.needDbl("lon");
        String taxiTypeId = c.need("taxiTypeID");
        Double count = c.dbl("count");
        List<HitchTrip> near = new ArrayList<>();
        for (HitchTrip t : hitchTrips.values()) {
            if ("WAITING".equals(t.state) && taxiTypeId.equals(t.taxiTypeId) && !u.id.equals(t.passengerId)
                    && km(lat, lng, t.pickUp.lat, t.pickUp.lng) <= HITCH_NEARBY_KM) {
                near.add(t);
            }
        }
        Collections.sort(near, (a, b) -> Double.compare(km(lat, lng, a.pickUp.lat, a.pickUp.lng),
                km(lat, lng, b.pickUp.lat, b.pickUp.lng)));
        List<Object> bookings = new ArrayList<>();
        for (HitchTrip t : near) {
            if (count != null && bookings.size() >= count) {
                break;
            }
            Map<String, Object> json = hitchTripJson(t);
            json.put("pickUpDistance", km(lat, lng, t.pickUp.lat, t.pickUp.lng));
            bookings.add(json);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("bookings", bookings);
        body.put("inviteDaxBonus", null);
        return body;
    }

    // -------- hitch helpers

    private HitchProfile hitchProfile(User u) {
        HitchProfile p = hitchProfiles.get(u.id);
        if (p == null) {
            p = new HitchProfile();
            p.joinTime = System.currentTimeMillis() / 1000;
            hitchProfiles.put(u.id, p);
        }
        return p;
    }

    private HitchTrip hitchTrip(String code) {
        HitchTrip t = hitchTrips.get(code);
        if (t == null) {
            throw new IllegalArgumentException("no hitch booking " + code);
        }
        return t;
    }

    /** The booking in the path, if the caller is its passenger or its driver. */
    private HitchTrip hitchTripOf(Call c) {
        User u = c.requireUser();
        HitchTrip t = hitchTrips.get(c.path("code"));
        if (t == null || !(u.id.equals(t.passengerId) || u.id.equals(t.driverId))) {
            throw hitchFail(404, null, "No such booking");
        }
        return t;
    }

    private static boolean isHitchOpen(String state) {
        return "WAITING".equals(state) || "PICKING_UP".equals(state) || "DROPPING_OFF".equals(state);
    }

    private int hitchRidesDriven(User u) {
        int rides = 0;
        for (HitchTrip t : hitchTrips.values()) {
            if (u.id.equals(t.driverId) && ("PAYING".equals(t.state) || "COMPLETED".equals(t.state))) {
                rides++;
            }
        }
        return rides;
    }

    private double hitchEarning(User u) {
        double earning = 0;
        for (HitchTrip t : hitchTrips.values()) {
            if (u.id.equals(t.driverId) && "COMPLETED".equals(t.state)) {
                earning += t.fare;
            }
        }
        return earning;
    }

    /** A hitch booking in the app's HitchBooking form. */
    private Map<String, Object> hitchTripJson(HitchTrip t) {
        Map<String, Object> b = new LinkedHashMap<>();
        Country country = hitchCountry(t.taxiTypeId);
        b.put("bookingCode", t.code);
        b.put("bookingStatus", t.state);
        b.put("bookingTaxiTypeId", t.taxiTypeId);
        b.put("serviceType", hitchServiceType(t.taxiTypeId));
        b.put("pickUpTime", t.pickUpTime);
        b.put("pickUpKeywords", t.pickUp.keywords);
        b.put("pickUpAddress", t.pickUp.address);
        b.put("pickUpLatitude", t.pickUp.lat);
        b.put("pickUpLongitude", t.pickUp.lng);
        b.put("pickUpCityId", t.pickUpCityId);
        b.put("dropOffKeywords", t.dropOff.keywords);
        b.put("dropOffAddress", t.dropOff.address);
        b.put("dropOffLatitude", t.dropOff.lat);
        b.put("dropOffLongitude", t.dropOff.lng);
        b.put("dropOffCityId", t.dropOffCityId);
        b.put("bookingDistance", km(t.pickUp.lat, t.pickUp.lng, t.dropOff.lat, t.dropOff.lng));
        b.put("bookingFare", t.fare);
        b.put("originalFare", t.fare);
        b.put("bookingCurrencySymbol", country == null ? "" : country.currencySymbol);
        b.put("bookingPaymentType", isEmpty(t.paymentTypeId) || "CASH".equalsIgnoreCase(t.paymentTypeId) ? "Cash" : "Cashless");
        b.put("paymentTypeId", t.paymentTypeId);
        b.put("bookingNotes", t.notes);
        b.put("passengerCount", t.passengerCount);
        b.put("sameGender", t.sameGender);
        b.put("promotionCode", t.promo);
        b.put("expenseTag", t.expenseTag);
        b.put("expenseCode", t.expenseCode);
        b.put("expenseMemo", t.expenseMemo);
        b.put("userGroupID", t.userGroupId);
        b.put("sendReceiptToConcur", t.sendReceiptToConcur);
        b.put("intercity", false);
        b.put("ratingState", t.rating == 0 ? 0 : 1);
        User pax = users.get(t.passengerId);
        b.put("passengerId", pax.id);
        b.put("passengerName", pax.name);
        b.put("passengerPhone", "+" + pax.phone);
        b.put("passengerEmail", pax.email);
        b.put("passengerAvatar", hitchProfile(pax).avatar);
        if (t.driverId != null) {
            User driver = users.get(t.driverId);
            HitchProfile p = hitchProfile(driver);
            b.put("driverId", driver.id);
            b.put("driverName", driver.name);
            b.put("driverPhone", "+" + driver.phone);
            b.put("driverEmail", driver.email);
            b.put("driverRating", p.ratingCount == 0 ? 0 : (double) p.ratingSum / p.ratingCount);
            b.put("driverAvatar", p.avatar);
            b.put("driverVehiclePlateNumber", p.vehiclePlate);
            b.put("driverVehicleModel", (p.vehicleMake == null ? "" : p.vehicleMake + " ")
                    + (p.vehicleModel == null ? "" : p.vehicleModel));
            b.put("driverVehicleAvatar", p.vehicleAvatar);
        }
        return b;
    }

    /** A hitch error: the status, and in the body the arg naming the broken rule. */
    static Failure hitchFail(int status, String arg, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("arg", arg);
        body.put("devMessage", message);
        return new Failure(new Reply(status, body));
    }

    // ------------------------------------------------------------------ rides (1): services,
    // quotes, nearby drivers, promo codes and the places server (POI). Services and places are this
    // server's catalogue; quotes, searches and lookups are worked out from each request.

    /** A service: its business, group and how it is priced. */
    private static final class Service {
        final int id, minDropOffs, maxDropOffs, priority;
        final String name, group, business, pin;
        final double fareFactor;
        final boolean fixedFare, advance;

        Service(int id, String name, String group, String business, String pin, double fareFactor,
                boolean fixedFare, boolean advance, int minDropOffs, int maxDropOffs, int priority) {
            this.id = id; this.name = name; this.group = group; this.business = business; this.pin = pin;
            this.fareFactor = fareFactor; this.fixedFare = fixedFare; this.advance = advance;
            this.minDropOffs = minDropOffs; this.maxDropOffs = maxDropOffs; this.priority = priority;
        }
    }

    private static final List<Service> SERVICES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Service(1, "Taxi", "Economy", "Transport", "TAXI", 1.0, false, false, 1, 1, 1),
            new Service(2, "Car", "Economy", "Transport", "CAR", 1.2, false, true, 1, 2, 2),
            new Service(3, "Car Plus", "Premium", "Transport", "CAR_PREMIUM", 1.6, true, true, 1, 1, 3),
            new Service(11, "Express Bike", "Express", "Delivery", "BIKE", 0.8, false, false, 1, 1, 1),
            new Service(21, "Food", "Food", "Food", "BIKE", 0.6, false, false, 1, 1, 1)));

    /** The services offered in a country: those of every country, and its hitch rides at a fixed fare. */
    private static List<Service> servicesIn(Country country) {
        List<Service> all = new ArrayList<>(SERVICES);
        for (String s : HITCH_SERVICES) {
            all.add(new Service(Integer.parseInt(hitchTaxiTypeId(country, s)), "BIKE".equals(s) ? "Hitch Bike" : "Hitch",
                    "Hitch", "Transport", s, "BIKE".equals(s) ? 0.5 : 0.7, true, false, 1, 1, 4));
        }
        return all;
    }

    /** Promo codes: the share of the fare they take off (percent). */
    private static final Map<String, Integer> PROMOTIONS = new LinkedHashMap<>();

    static {
        PROMOTIONS.put("RIDE10", 10);
        PROMOTIONS.put("WELCOME20", 20);
    }

    /** A place of the places server's gazetteer, at an offset from a country's city. */
    private static final String[][] PLACE_NAMES = {
            {"Central Station", "0.004", "0.006"}, {"City Hall", "-0.003", "0.002"},
            {"International Airport", "0.045", "0.090"}, {"National Museum", "0.006", "-0.004"},
            {"Riverside Mall", "-0.012", "0.010"}, {"General Hospital", "0.015", "-0.012"},
            {"University", "0.030", "-0.035"}, {"Harbour Front", "-0.020", "-0.015"}};

    private final List<String> selectedPlaces = new ArrayList<>();
    private int nextQuote = 1;
    /** The fares quoted (major units, lower and upper) by quote signature, for the ride booked with one. */
    private final Map<String, float[]> quotedFares = new HashMap<>();

    private void ridesRoutes() {
        on("GET", "api/passenger/v3/services", this::services);
        on("POST", "api/passenger/v3/quotes", this::quotes);
        on("GET", "api/passenger/v3/services/nearby", this::nearbyServices);
        on("GET", "api/passenger/v2/bookings/promotioncode", this::promotionCode);
        on("GET", "api/passenger/v2/poi/suggest", this::nearbyPlaces);
        on("GET", "api/passenger/v2/poi/predict", this::nearbyPlaces);
        on("GET", "api/passenger/v2/poi/search", this::searchPlaces);
        on("GET", "api/passenger/v2/poi/reverse-geocode", this::reverseGeocode);
        on("GET", "api/passenger/v2/poi/selected-poi", this::selectedPlace);
    }

    /** The businesses, their groups and services offered at a point; none away from every city. */
    private Object services(Call c) {
        c.requireUser();
        Country country = cityNear(c.needDbl("latitude"), c.needDbl("longitude"));
        List<Map<String, Object>> businesses = new ArrayList<>();
        if (country == null) {
            return businesses;
        }
        for (String business : new String[] {"Transport", "Delivery", "Food"}) {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Service sv : servicesIn(country)) {
                if (!sv.business.equals(business)) {
                    continue;
                }
                Map<String, Object> group = groups.get(sv.group);
                if (group == null) {
                    group = new LinkedHashMap<>();
                    group.put("groupName", sv.group);
                    group.put("order", groups.size() * 100);
                    group.put("serviceAndPool", new ArrayList<Object>());
                    groups.put(sv.group, group);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("service", serviceJson(sv));
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) group.get("serviceAndPool");
                list.add(entry);
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("categoryName", business);
            b.put("groups", new ArrayList<>(groups.values()));
            businesses.add(b);
        }
        return businesses;
    }

    private static Map<String, Object> serviceJson(Service sv) {
        Map<String, Object> display = new LinkedHashMap<>();
        display.put("iconURL", "");
        display.put("infoURL", "");
        display.put("pinType", sv.pin);
        display.put("enablePromo", true);
        display.put("enableNotes", true);
        display.put("warningMessage", "");
        display.put("priority", sv.priority);
        Map<String, Object> dropOff = new LinkedHashMap<>();
        dropOff.put("min", sv.minDropOffs);
        dropOff.put("max", sv.maxDropOffs);
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("ID", sv.id);
        service.put("name", sv.name);
        service.put("display", display);
        service.put("paymentMethods", java.util.Arrays.asList("CASH", "CARD"));
        service.put("dropoff", dropOff);
        if ("TAXI".equals(sv.pin)) {
            // A taxi hailed in the street pairs with the passenger by the code on the driver's phone.
            Map<String, Object> hailing = new LinkedHashMap<>();
            hailing.put("driverIndicator", "NONE");
            hailing.put("pairingModes", java.util.Arrays.asList("PIN_MATCHING"));
            service.put("hailingOptions", hailing);
        }
        if (sv.advance) {
            // Minutes: booked at least 30 minutes and at most a week ahead.
            Map<String, Object> advance = new LinkedHashMap<>();
            advance.put("minInterval", 30);
            advance.put("maxInterval", 7 * 24 * 60);
            service.put("advance", advance);
        }
        return service;
    }

    /**
     * Fares for a route: the country's base fare and rate per road kilometre (1.3 times the straight
     * line), times the service's factor, in the currency's minor units (hitch rides in major
     * units); a fixed-fare service quotes one amount, the others a range of 10% either way in whole
     * units.
     */
    private Object quotes(Call c) {
        c.requireUser();
        JsonObject req = c.json();
        JsonArray services = req.has("services") && req.get("services").isJsonArray() ? req.getAsJsonArray("services") : null;
        JsonArray itinerary = req.has("itinerary") && req.get("itinerary").isJsonArray() ? req.getAsJsonArray("itinerary") : null;
        if (services == null || services.size() == 0 || itinerary == null || itinerary.size() < 2) {
            throw fail(400, "itinerary", "invalid_parameters", "A quote needs a service and at least a pick-up and a drop-off");
        }
        List<double[]> stops = new ArrayList<>();
        for (JsonElement e : itinerary) {
            JsonObject at = e.getAsJsonObject().has("coordinates") ? e.getAsJsonObject().getAsJsonObject("coordinates") : null;
            if (at == null || !at.has("latitude") || !at.has("longitude")) {
                throw fail(400, "itinerary", "invalid_parameters", "Every stop needs coordinates");
            }
            stops.add(new double[] {at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble()});
        }
        Country country = cityNear(stops.get(0)[0], stops.get(0)[1]);
        if (country == null) {
            throw fail(400, "itinerary", "no_service", "No service is offered at the pick-up");
        }
        // Booked ahead: only the services taking advance bookings are quoted, at least 30 minutes
        // ahead, with a booking fee of the country's base fare.
        Date pickUpTime = req.has("advance") && req.get("advance").isJsonObject()
                ? parseDate(str(req.getAsJsonObject("advance"), "pickupTime")) : null;
        if (pickUpTime != null && pickUpTime.getTime() < System.currentTimeMillis() + SCHEDULED_AFTER_MILLIS) {
            throw fail(400, "advance", "too_soon", "A ride booked ahead starts at least 30 minutes from now");
        }
        double km = 0;
        for (int i = 1; i < stops.size(); i++) {
            km += km(stops.get(i - 1)[0], stops.get(i - 1)[1], stops.get(i)[0], stops.get(i)[1]) * 1.3;
        }
        double unit = Math.pow(10, country.exponent);
        Map<String, Object> currency = new LinkedHashMap<>();
        currency.put("symbol", country.currencySymbol);
        currency.put("exponent", country.exponent);
        currency.put("code", country.currencyCode);
        Map<String, Object> majorUnits = new LinkedHashMap<>(currency);
        majorUnits.put("exponent", 0);
        List<Map<String, Object>> quotes = new ArrayList<>();
        for (JsonElement e : services) {
            int id = e.getAsInt();
            Service sv = null;
            for (Service candidate : servicesIn(country)) {
                if (candidate.id == id) {
                    sv = candidate;
                }
            }
            if (sv == null || stops.size() - 1 > sv.maxDropOffs || (pickUpTime != null && !sv.advance)) {
                continue;
            }
            double fare = (country.baseFare + country.perKm * km) * sv.fareFactor;
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("serviceID", sv.id);
            q.put("signature", "QT-" + (nextQuote++) + "-" + randomHex(4));
            q.put("noticeType", "NONE");
            double lower = sv.fixedFare ? fare : Math.floor(fare * 0.9), upper = sv.fixedFare ? fare : Math.ceil(fare * 1.1);
            if ("Hitch".equals(sv.group)) {
                // the app takes a hitch quote's upper bound as the hitch fare as it stands
                // (BookingUtils.applyQuote): hitch quotes are in major units, exponent 0
                q.put("lowerBound", Math.round(lower * unit) / unit);
                q.put("upperBound", Math.round(upper * unit) / unit);
                q.put("currency", majorUnits);
            } else {
                q.put("lowerBound", Math.round(lower * unit));
                q.put("upperBound", Math.round(upper * unit));
                q.put("currency", currency);
            }
            q.put("advanceBookingFee", pickUpTime == null ? 0 : Math.round(country.baseFare * unit));
            q.put("additionalBookingFee", 0);
            q.put("fixed", sv.fixedFare);
            quotes.add(q);
            quotedFares.put((String) q.get("signature"), new float[] {(float) lower, (float) upper});
        }
        return quotes;
    }

    /** Free drivers of the fleet near the point for each service asked, with their arrival time. */
    private Object nearbyServices(Call c) {
        c.requireUser();
        double lat = c.needDbl("latitude"), lng = c.needDbl("longitude");
        List<Map<String, Object>> result = new ArrayList<>();
        for (String id : c.need("serviceIDs").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            List<Map<String, Object>> drivers = new ArrayList<>();
            int n = 0;
            for (Driver d : fleet) {
                if (!busy(d)) {
                    n++;
                    Map<String, Object> at = new LinkedHashMap<>();
                    at.put("latitude", lat + 0.004 * n);
                    at.put("longitude", lng - 0.003 * n);
                    drivers.add(at);
                }
            }
            Map<String, Object> eta = new LinkedHashMap<>();
            // Two minutes a kilometre from the nearest driver; nobody free, no time.
            int minutes = drivers.isEmpty() ? 0 : Math.max(1, (int) Math.round(km(lat, lng, lat + 0.004, lng - 0.003) * 2));
            eta.put("min", minutes);
            eta.put("max", minutes + 2);
            eta.put("quality", drivers.isEmpty() ? 0 : 1);
            Map<String, Object> nearby = new LinkedHashMap<>();
            nearby.put("serviceIDs", Collections.singletonList(Integer.valueOf(id.trim())));
            nearby.put("drivers", drivers);
            nearby.put("eta", eta);
            result.add(nearby);
        }
        return result;
    }

    /** Checks a promo code against the promotions for the trip asked about. */
    private Object promotionCode(Call c) {
        c.requireUser();
        String code = c.need("promotionCode").trim().toUpperCase(Locale.ENGLISH);
        Integer percent = PROMOTIONS.get(code);
        if (percent == null) {
            throw fail(400, "promotionCode", "invalid_promo_code", "The promo code " + code + " is not valid");
        }
        if (isEmpty(c.param("dropOffLatitude")) || c.dbl("dropOffLatitude") == 0) {
            throw fail(400, "promotionCode", "drop_off_required", "Choose a drop-off to use a promo code");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", percent + "% off this ride");
        return body;
    }

    /** The places nearest to the reference point ("lat,lng"). */
    private Object nearbyPlaces(Call c) {
        double[] ref = latLng(c.need("reference"));
        return placesResponse(placesNear(ref, null, 5), ref);
    }

    /** Places whose name or address holds the keyword, nearest first. */
    private Object searchPlaces(Call c) {
        double[] ref = latLng(c.need("reference"));
        return placesResponse(placesNear(ref, c.need("keyword").trim().toLowerCase(Locale.ENGLISH), 10), ref);
    }

    /** The place at a point: a gazetteer place within 200 m, else the point itself. */
    private Object reverseGeocode(Call c) {
        double[] ref = latLng(c.need("reference"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("uuid", "rg-" + randomHex(4));
        List<Object[]> nearest = placesNear(ref, null, 1);
        Country country = cityNear(ref[0], ref[1]);
        if (!nearest.isEmpty() && km(ref[0], ref[1], (Double) nearest.get(0)[3], (Double) nearest.get(0)[4]) < 0.2) {
            body.put("result", placeJson(nearest.get(0), ref));
        } else {
            String name = String.format(Locale.ENGLISH, "%.5f, %.5f", ref[0], ref[1]);
            body.put("result", placeJson(new Object[] {"geo-" + name, name,
                    country == null ? name : name + ", " + country.city, ref[0], ref[1]}, ref));
        }
        return body;
    }

    /** Records the place a passenger chose (data logging); nothing to answer. */
    private Object selectedPlace(Call c) {
        selectedPlaces.add(c.need("poi"));
        return null;
    }

    /** The places chosen so far, as the places server logged them. */
    public synchronized List<String> getSelectedPlaces() {
        return new ArrayList<>(selectedPlaces);
    }

    /** The codes of the bookings a session's passenger made, newest first. */
    public synchronized List<String> getRideCodes(String sessionToken) {
        List<String> codes = new ArrayList<>();
        for (Ride r : newestFirst(users.get(sessions.get(sessionToken)))) {
            codes.add(r.code);
        }
        return codes;
    }

    /** Gazetteer rows {id, name, address, lat, lng} near a point, nearest first. */
    private static List<Object[]> placesNear(final double[] ref, String keyword, int limit) {
        List<Object[]> places = new ArrayList<>();
        for (Country country : COUNTRIES) {
            for (int i = 0; i < PLACE_NAMES.length; i++) {
                String name = PLACE_NAMES[i][0];
                String address = name + ", " + country.city + ", " + country.name;
                if (keyword != null && !name.toLowerCase(Locale.ENGLISH).contains(keyword)
                        && !address.toLowerCase(Locale.ENGLISH).contains(keyword)) {
                    continue;
                }
                places.add(new Object[] {country.iso + "-" + (i + 1), name, address,
                        country.lat + Double.parseDouble(PLACE_NAMES[i][1]), country.lng + Double.parseDouble(PLACE_NAMES[i][2])});
            }
        }
        Collections.sort(places, new java.util.Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Double.compare(km(ref[0], ref[1], (Double) a[3], (Double) a[4]), km(ref[0], ref[1], (Double) b[3], (Double) b[4]));
            }
        });
        return places.size() > limit ? places.subList(0, limit) : places;
    }

    private Map<String, Object> placesResponse(List<Object[]> places, double[] ref) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Object[] p : places) {
            result.add(placeJson(p, ref));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("uuid", "ps-" + randomHex(4));
        body.put("result", result);
        return body;
    }

    /** The places server's place (SolraZoPOI) shape. */
    private static Map<String, Object> placeJson(Object[] p, double[] ref) {
        double lat = (Double) p[3], lng = (Double) p[4];
        Country country = cityNear(lat, lng);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("name", p[1]);
        address.put("combined_address", p[2]);
        address.put("combined_city", country == null ? "" : country.city);
        Map<String, Object> latLng = new LinkedHashMap<>();
        latLng.put("latitude", lat);
        latLng.put("longitude", lng);
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("source", "stand-in");
        meta.put("api", "POI_SERVICE");
        Map<String, Object> solrazo = new LinkedHashMap<>();
        solrazo.put("city_id", country == null ? 0 : COUNTRIES.indexOf(country) + 1);
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("id", p[0]);
        place.put("address", address);
        place.put("latlng", latLng);
        place.put("metadata", meta);
        place.put("solrazo", solrazo);
        place.put("distance_between", Math.round(km(ref[0], ref[1], lat, lng) * 10) / 10.0);
        place.put("icon", "");
        place.put("type", "place");
        return place;
    }

    private static double[] latLng(String reference) {
        String[] parts = reference.split(",");
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw fail(400, "reference", "invalid_parameters", "reference is not a latitude,longitude pair");
        }
    }

    // ------------------------------------------------------------------ wallet (GrabPay): payment
    // methods, 3-D Secure, Mandiri e-cash, Alipay, Android Pay, failed payments, credits top-up and
    // transfer. The card networks, issuing banks, Alipay, Mandiri and Android Pay are billing
    // services: they answer declined (unpaid) unless a test set payments paid. Cards come as Adyen
    // client-side encrypted tokens under the key this server hands out; the issuing bank's 3-D
    // Secure page and the top-up bank's page are stand-in pages that send the user straight back
    // with the bank's answer.

    private static final String WALLET = "api/passenger/v2/grabpay/";
    private static final String CREDIT = "api/passenger/v2/grabpay/credit/";

    /** A stored payment method: a card, Mandiri e-cash, Alipay or Android Pay. */
    private static final class WalletMethod {
        String id, type, refNumber, expiry, phone;
        boolean primary;
        int userGroupId;
    }

    /** A 3-D Secure check waiting for the bank: a card to add, or a top-up to charge to it. */
    private static final class SecureSession {
        String userId, number, expiry, cardType;
        Float topUpAmount;
        String currency;
        /** The issuer's answer, stored by its page. */
        boolean authorised;
    }

    /** A top-up through a bank's own page. */
    private static final class BankTopUp {
        String userId, currency, brandCode;
        float amount;
        /** The bank's answer, stored by its page. */
        boolean paid;
    }

    /** A credits transfer paired by token: the receiver opens it, the sender confirms and pays. */
    private static final class Transfer {
        String id, token, receiverId, senderId, currency, status = "pending";
        double amount;
    }

    private final Map<String, List<WalletMethod>> walletMethods = new HashMap<>();
    /** Credits per user: currency to balance. */
    private final Map<String, Map<String, Float>> credits = new HashMap<>();
    private final Map<String, SecureSession> secureSessions = new HashMap<>();
    private final Map<String, BankTopUp> bankTopUps = new HashMap<>();
    private final Map<String, Transfer> transfers = new LinkedHashMap<>();
    /** Alipay signing requests issued: external sign number to user id. */
    private final Map<String, String> alipaySignings = new HashMap<>();
    /** Finished cashless rides already charged: ride code to paid. */
    private final Map<String, Boolean> rideCharges = new HashMap<>();
    private java.security.KeyPair cardKey;
    private int nextMethodId = 1;

    private void walletRoutes() {
        on("GET", WALLET + "wallet/info", this::walletInfo);
        on("GET", WALLET + "wallet/fund/creditcard/add/request", this::addCardRequest);
        on("PUT", WALLET + "wallet/fund/creditcard/add/callback", this::addCard);
        on("PUT", WALLET + "wallet/fund/creditcard/setprimary", this::setPrimaryCard);
        on("DELETE", WALLET + "wallet/fund/creditcard/delete", this::deleteCard);
        on("POST", WALLET + "thirdparty/issuer/stripe/callback", this::stripeCallback);
        on("GET", "stand-in/issuer/3ds", this::issuerPage);
        on("POST", "stand-in/issuer/3ds", this::issuerPage);
        on("GET", WALLET + "thirdparty/issuer/adyen/callback", this::secureCallback);
        on("POST", WALLET + "thirdparty/issuer/adyen/callback", this::secureCallback);
        on("GET", WALLET + "thirdparty/issuer/adyen/topup/callback", this::secureCallback);
        on("POST", WALLET + "thirdparty/issuer/adyen/topup/callback", this::secureCallback);
        on("GET", WALLET + "booking/failedpayment/search", this::failedPayments);
        on("POST", WALLET + "booking/failedpayment/retry", this::retryFailedPayment);
        on("PUT", WALLET + "ecash/binding/check", this::checkMandiri);
        on("PUT", WALLET + "ecash/binding/apply", this::bindMandiri);
        on("GET", WALLET + "ecash", this::mandiriBalance);
        on("GET", WALLET + "alipay/sign/request", this::alipaySignRequest);
        on("PUT", WALLET + "alipay/sign/callback", this::alipaySignCallback);
        on("POST", WALLET + "mobilepay/bind", this::androidPay);
        on("PUT", WALLET + "mobilepay/update", this::androidPay);
        on("POST", WALLET + "mobilepay/preparecharge", this::androidPay);
        on("GET", CREDIT + "topup/methods", this::topUpMethods);
        on("GET", "stand-in/topup/icons/{icon}", this::topUpIcon);
        on("POST", CREDIT + "topup/card", this::topUpWithCard);
        on("POST", CREDIT + "topup/native", this::topUpWithNewCard);
        on("POST", CREDIT + "topup/brand", this::topUpWithBank);
        on("GET", "stand-in/bank/topup", this::bankPage);
        on("GET", CREDIT + "topup/brand/callback/adyen", this::bankCallback);
        on("POST", CREDIT + "transfer/pair/submit", this::openTransfer);
        on("POST", CREDIT + "transfer/pair/confirm", this::confirmTransfer);
        on("POST", CREDIT + "transfer/perform", this::performTransfer);
        on("GET", CREDIT + "transfer/check", this::checkTransfer);
        on("GET", "api/passenger/v2/loyalty/rewards/grabpay/prequalify", this::prequalifyPaymentReward);

        // The cards the add-card screen takes, which the app reads from the app features: every
        // served country takes the networks this server's card check knows.
        JsonArray cardCountries = new JsonArray();
        for (Country c : COUNTRIES) {
            JsonObject cards = new JsonObject();
            cards.add("supportCardType", GSON.toJsonTree(java.util.Arrays.asList("visa", "mastercard", "amex")));
            JsonObject entry = new JsonObject();
            entry.add(c.iso, cards);
            cardCountries.add(entry);
        }
        JsonObject supportCard = new JsonObject();
        supportCard.add("enabledCountries", cardCountries);
        appFeatures.getAsJsonObject("Android").add("SupportCard", supportCard);
    }

    /**
     * The holder of a session adds a card (its issuer authorised it) and takes one ride paid with
     * it, to the end; the network charges the fare when the wallet first looks for failed payments.
     */
    public synchronized void rideWithACard(String sessionToken, String pickUp, double pickUpLat, double pickUpLng,
                                             String dropOff, double dropOffLat, double dropOffLng, int serviceId) {
        String code = bookRide(sessionToken, pickUp, pickUpLat, pickUpLng, dropOff, dropOffLat, dropOffLng, serviceId);
        Ride r = ride(code);
        r.paymentTypeId = newMethod(users.get(r.userId), "visa", "1111", 0).id;
        setBookingState(code, "COMPLETED");
    }

    /** The payment reward the wallet would earn here: none is on offer, so the empty reward. */
    private Object prequalifyPaymentReward(Call c) {
        c.requireUser();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rewardID", -1);
        answer.put("usageBalance", 0);
        return answer;
    }

    /** The wallet page: stored methods, credits and which methods this country offers. */
    private Object walletInfo(Call c) {
        User u = c.requireUser();
        Map<String, Object> info = new LinkedHashMap<>();
        List<Object> methods = new ArrayList<>();
        for (WalletMethod m : methodsOf(u)) {
            methods.add(methodJson(m));
        }
        info.put("methods", methods);
        info.put("credit", creditJson(u));
        String iso = c.param("countryCode") != null ? c.param("countryCode") : u.countryIso;
        Country country = country(iso);
        info.put("currentCurrency", country == null ? null : country.currencyCode);
        info.put("isMobilePayAvailable", false);
        info.put("isTransferAllowed", true);
        info.put("isAlipayAvailable", true);
        info.put("isECashAvailable", "ID".equalsIgnoreCase(iso));
        List<String> creditCountries = new ArrayList<>();
        for (Country each : COUNTRIES) {
            creditCountries.add(each.iso);
        }
        info.put("creditAvailableList", creditCountries);
        info.put("provider", "adyen");
        return info;
    }

    /** Where a card goes: always Adyen here, with this server's card key (Stripe is not reached). */
    private Object addCardRequest(Call c) {
        c.requireUser();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("provider", "adyen");
        answer.put("payload", cardKeyPayload());
        return answer;
    }

    /**
     * A new card, Adyen-encrypted: a readable, valid card needs the issuer's 3-D Secure check, so
     * the answer sends the user to the issuer's page; anything else is refused.
     */
    private Object addCard(Call c) {
        User u = c.requireUser();
        JsonObject req = c.json();
        JsonObject payload = req.has("payload") && req.get("payload").isJsonObject() ? req.getAsJsonObject("payload") : null;
        if (!"adyen".equalsIgnoreCase(str(req, "provider")) || payload == null) {
            throw fail(400, "provider", "invalid_parameters", "Only Adyen-encrypted cards are taken");
        }
        SecureSession session = readCard(u, str(payload, "adyenToken"));
        return secureAnswer(session);
    }

    private Object stripeCallback(Call c) {
        c.requireUser();
        throw fail(400, "cardID", "invalid_parameters", "No Stripe card is pending here");
    }

    /** Sets the primary method of its user group. */
    private Object setPrimaryCard(Call c) {
        User u = c.requireUser();
        WalletMethod card = ownMethod(u, c.need("cardID"));
        for (WalletMethod m : methodsOf(u)) {
            if (m.userGroupId == card.userGroupId) {
                m.primary = m == card;
            }
        }
        return ok();
    }

    /** Deletes a method; the next one of its group becomes primary if it was. */
    private Object deleteCard(Call c) {
        User u = c.requireUser();
        WalletMethod card = ownMethod(u, c.need("cardID"));
        List<WalletMethod> list = methodsOf(u);
        list.remove(card);
        if (card.primary) {
            for (WalletMethod m : list) {
                if (m.userGroupId == card.userGroupId) {
                    m.primary = true;
                    break;
                }
            }
        }
        return methodJson(card);
    }

    /** The issuer's 3-D Secure page: it sends the user back to TermUrl with its answer. */
    private Object issuerPage(Call c) {
        String termUrl = c.need("TermUrl");
        // A 3-D Secure issuer page has the cardholder authenticate before it answers; this page
        // asks nothing and answers at once from paymentsPaid alone. It also redirects with that
        // answer when MD names no pending check: nothing is stored then, and secureCallback
        // answers 404.
        SecureSession session = secureSessions.get(c.need("MD"));
        if (session != null) {
            session.authorised = paymentsPaid;
        }
        String answer = (termUrl.contains("?") ? "&" : "?") + "MD=" + urlEncode(c.need("MD"))
                + "&PaRes=" + (paymentsPaid ? "authorised" : "refused");
        Reply redirect = reply(302, null);
        redirect.headers.put("Location", termUrl + answer);
        return redirect;
    }

    /**
     * The wallet's end of a 3-D Secure check: adds the card, or charges the top-up to it, as the
     * issuer's page answered (the PaRes the caller sends is not trusted).
     */
    private Object secureCallback(Call c) {
        SecureSession session = secureSessions.remove(c.need("MD"));
        if (session == null) {
            throw fail(404, "MD", "not_found", "No 3-D Secure check is pending");
        }
        boolean authorised = session.authorised;
        User u = users.get(session.userId);
        if (session.topUpAmount != null) {
            return topUpAnswer(u, authorised, session.topUpAmount, session.currency, session.cardType + " " + last4(session.number));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!authorised) {
            answer.put("message", "The card issuer declined the card");
            return answer;
        }
        WalletMethod card = newMethod(u, session.cardType, last4(session.number), 0);
        card.expiry = session.expiry;
        answer.put("cardID", card.id);
        answer.put("provider", "adyen");
        Map<String, Object> added = new LinkedHashMap<>();
        added.put("addedCardInfo", methodJson(card));
        answer.put("payload", added);
        return answer;
    }

    /** Payments of finished cashless rides that failed; none answers 204. */
    private Object failedPayments(Call c) {
        User u = c.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Ride r : failedRides(u)) {
            Map<String, Object> p = new LinkedHashMap<>();
            Country country = country(r.country);
            WalletMethod method = findMethod(u, r.paymentTypeId);
            p.put("bookingCode", r.code);
            p.put("amount", fareOf(r));
            p.put("currency", country == null ? null : country.currencyCode);
            p.put("type", method == null ? "Card" : method.type);
            p.put("paymentTypeID", r.paymentTypeId);
            p.put("refNumber", method == null ? null : method.refNumber);
            p.put("created", isoDate(r.createdAt));
            list.add(p);
        }
        if (list.isEmpty()) {
            return null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("failedPayments", list);
        return answer;
    }

    /** Pays every failed payment with the given method: declined unless payments are paid. */
    private Object retryFailedPayment(Call c) {
        User u = c.requireUser();
        ownMethod(u, c.need("paymentTypeID"));
        List<Ride> failed = failedRides(u);
        if (failed.isEmpty()) {
            throw fail(404, "paymentTypeID", "not_found", "Nothing to pay");
        }
        if (!paymentsPaid) {
            throw fail(402, "paymentTypeID", "declined", "The payment was declined");
        }
        for (Ride r : failed) {
            rideCharges.put(r.code, true);
        }
        return ok();
    }

    /** Mandiri's check that a mobile number has e-cash: it answers for any number. */
    private Object checkMandiri(Call c) {
        c.requireUser();
        String mobile = digits(c.need("mobileNo"));
        return mandiriAnswer(c.param("msgID"), mobile.length() >= 8);
    }

    /** Binding e-cash with the encrypted PIN and OTP: Mandiri declines unless payments are paid. */
    private Object bindMandiri(Call c) {
        User u = c.requireUser();
        String mobile = digits(c.need("mobileNo"));
        c.need("encryptedPIN");
        c.need("encryptedOTP");
        if (paymentsPaid) {
            WalletMethod m = newMethod(u, "eCash", last4(mobile), 0);
            m.phone = "+" + mobile;
        }
        return mandiriAnswer(c.param("msgID"), paymentsPaid);
    }

    private Object mandiriBalance(Call c) {
        User u = c.requireUser();
        for (WalletMethod m : methodsOf(u)) {
            if ("eCash".equals(m.type)) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("balance", "Rp 0");
                return answer;
            }
        }
        throw fail(404, null, "not_found", "No e-cash account is bound");
    }

    /** The Alipay agreement to sign: its page, handed to the Alipay app, and the number it signs. */
    private Object alipaySignRequest(Call c) {
        User u = c.requireUser();
        String returnUrl = c.need("returnURL");
        for (WalletMethod m : methodsOf(u)) {
            if ("Alipay".equals(m.type)) {
                // Already bound: nothing to sign.
                return new LinkedHashMap<String, Object>();
            }
        }
        String signNo = "SIGN" + randomHex(8);
        alipaySignings.put(signNo, u.id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("payload", urlEncode("https://alipay.stand-in/sign?external_sign_no=" + signNo
                + "&return_url=" + urlEncode(returnUrl)));
        return answer;
    }

    /** Alipay's signing result, relayed by the app: binds Alipay when Alipay agreed. */
    private Object alipaySignCallback(Call c) {
        User u = c.requireUser();
        String signNo = c.need("external_sign_no");
        if (!u.id.equals(alipaySignings.get(signNo))) {
            throw fail(400, "external_sign_no", "invalid_parameters", "No such signing request");
        }
        if (!paymentsPaid || !"T".equalsIgnoreCase(c.param("is_success")) || isEmpty(c.param("agreement_no"))) {
            throw fail(402, "agreement_no", "declined", "Alipay did not sign the agreement");
        }
        alipaySignings.remove(signNo);
        newMethod(u, "Alipay", c.param("alipay_user_id"), 0);
        return ok();
    }

    /** Android Pay is not available to this server's users: every call is declined. */
    private Object androidPay(Call c) {
        c.requireUser();
        throw fail(402, "paymentType", "declined", "Android Pay is not available");
    }

    /** How credits can be topped up: a bank's page, or a card typed in (native, Adyen). */
    private Object topUpMethods(Call c) {
        c.requireUser();
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("name", "Online banking");
        bank.put("brandCode", "ONLINE_BANKING");
        bank.put("icon", getBaseUrl() + "stand-in/topup/icons/online_banking.png");
        bank.put("bonus", 0);
        bank.put("transactionFee", 0);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("name", "Visa card");
        card.put("brandCode", "NATIVE_VISA");
        card.put("icon", getBaseUrl() + "stand-in/topup/icons/native_visa.png");
        card.put("nativeType", "visa");
        card.put("bonus", 0);
        card.put("transactionFee", 0);
        List<Object> categories = new ArrayList<>();
        categories.add(topUpCategory("Online", bank));
        categories.add(topUpCategory("Others", card));
        Map<String, Object> nativeInfo = new LinkedHashMap<>();
        nativeInfo.put("payload", cardKeyPayload());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("methods", categories);
        answer.put("topupMin", 10);
        answer.put("topupMax", 300000);
        answer.put("nativeInfo", nativeInfo);
        return answer;
    }

    /** A top-up method's icon: a plain placeholder, a grey square. */
    private Object topUpIcon(Call c) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0x9E9E9E);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        Reply answer = reply(200, png.toByteArray());
        answer.headers.put("Content-Type", "image/png");
        return answer;
    }

    /** A top-up charged to a stored method: declined unless payments are paid. */
    private Object topUpWithCard(Call c) {
        User u = c.requireUser();
        JsonObject req = c.json();
        WalletMethod method = ownMethod(u, str(req, "paymentTypeID"));
        float amount = positiveAmount(req);
        String currency = str(req, "currency");
        return topUpAnswer(u, paymentsPaid, amount, currency, method.type + " " + method.refNumber);
    }

    /** A top-up with a card typed in: the issuer's 3-D Secure check comes first. */
    private Object topUpWithNewCard(Call c) {
        User u = c.requireUser();
        JsonObject req = c.json();
        JsonObject payload = req.has("payload") && req.get("payload").isJsonObject() ? req.getAsJsonObject("payload") : null;
        SecureSession session = readCard(u, str(payload, "adyenToken"));
        session.topUpAmount = positiveAmount(req);
        Country country = country(payload == null ? null : str(payload, "countryCode"));
        session.currency = (country != null ? country : country(u.countryIso)).currencyCode;
        String md = openSession(session);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "unknown");
        answer.put("txID", "TX" + randomHex(6));
        answer.put("payload", secureForm(md));
        Reply reply = reply(200, answer);
        reply.headers.put("Set-Cookie", "wallet=" + md + "; Domain=127.0.0.1; Path=/");
        return reply;
    }

    /** A top-up through a bank's page: the answer is that page, which comes back to the callback. */
    private Object topUpWithBank(Call c) {
        User u = c.requireUser();
        JsonObject req = c.json();
        BankTopUp topUp = new BankTopUp();
        topUp.userId = u.id;
        topUp.amount = positiveAmount(req);
        topUp.brandCode = str(req, "brandCode");
        Country country = country(str(req, "countryCode"));
        topUp.currency = (country != null ? country : country(u.countryIso)).currencyCode;
        String id = randomHex(8);
        bankTopUps.put(id, topUp);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("payload", getBaseUrl() + "stand-in/bank/topup?session=" + id);
        Reply reply = reply(200, answer);
        reply.headers.put("Set-Cookie", "wallet=" + id + "; Domain=127.0.0.1; Path=/");
        return reply;
    }

    /** The bank's page: it sends the user back to the wallet with its answer. */
    private Object bankPage(Call c) {
        String id = c.need("session");
        BankTopUp topUp = bankTopUps.get(id);
        if (topUp != null) {
            topUp.paid = paymentsPaid;
        }
        Reply redirect = reply(302, null);
        redirect.headers.put("Location", getBaseUrl() + CREDIT + "topup/brand/callback/adyen/?session=" + id
                + "&result=" + (paymentsPaid ? "paid" : "refused"));
        return redirect;
    }

    private Object bankCallback(Call c) {
        BankTopUp topUp = bankTopUps.remove(c.need("session"));
        if (topUp == null) {
            throw fail(404, "session", "not_found", "No bank top-up is pending");
        }
        return topUpAnswer(users.get(topUp.userId), topUp.paid, topUp.amount, topUp.currency, topUp.brandCode);
    }

    /** The receiver opens a transfer and gets the token the sender types in. */
    private Object openTransfer(Call c) {
        User u = c.requireUser();
        Transfer t = new Transfer();
        t.id = "TR" + randomHex(6);
        t.token = String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000));
        t.receiverId = u.id;
        transfers.put(t.id, t);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("txID", t.id);
        answer.put("pairingInfo", t.token);
        answer.put("method", "token");
        return answer;
    }

    /** The sender pairs with the token and learns who receives. */
    private Object confirmTransfer(Call c) {
        User u = c.requireUser();
        String token = str(c.json(), "pairingInfo");
        for (Transfer t : transfers.values()) {
            if (t.token.equals(token) && t.senderId == null && !t.receiverId.equals(u.id)) {
                t.senderId = u.id;
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("txID", t.id);
                answer.put("userMeta", pairInfo(users.get(t.receiverId)));
                return answer;
            }
        }
        throw fail(404, "pairingInfo", "not_found", "No transfer waits for this token");
    }

    /** The sender sends: credits move if the sender has them. */
    private Object performTransfer(Call c) {
        User u = c.requireUser();
        JsonObject req = c.json();
        Transfer t = transfers.get(str(req, "txID"));
        if (t == null || !u.id.equals(t.senderId)) {
            throw fail(404, "txID", "not_found", "No such transfer");
        }
        t.amount = req.has("amount") ? req.get("amount").getAsDouble() : 0;
        t.currency = str(req, "currency");
        Map<String, Float> from = creditsOf(u);
        Float balance = from.get(t.currency);
        if (t.amount <= 0 || balance == null || balance < t.amount) {
            t.status = "failed";
        } else {
            from.put(t.currency, (float) (balance - t.amount));
            Map<String, Float> to = creditsOf(users.get(t.receiverId));
            Float had = to.get(t.currency);
            to.put(t.currency, (float) ((had == null ? 0 : had) + t.amount));
            t.status = "success";
        }
        return transferJson(t, users.get(t.receiverId));
    }

    /** The receiver's view of the transfer: pending until the sender sends. */
    private Object checkTransfer(Call c) {
        User u = c.requireUser();
        Transfer t = transfers.get(c.need("txID"));
        if (t == null || !u.id.equals(t.receiverId)) {
            throw fail(404, "txID", "not_found", "No such transfer");
        }
        return transferJson(t, t.senderId == null ? null : users.get(t.senderId));
    }

    // wallet helpers

    private List<WalletMethod> methodsOf(User u) {
        List<WalletMethod> list = walletMethods.get(u.id);
        if (list == null) {
            list = new ArrayList<>();
            walletMethods.put(u.id, list);
        }
        return list;
    }

    private WalletMethod findMethod(User u, String id) {
        for (WalletMethod m : methodsOf(u)) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    private WalletMethod ownMethod(User u, String id) {
        WalletMethod m = findMethod(u, id);
        if (m == null) {
            throw fail(404, "cardID", "not_found", "No such payment method");
        }
        return m;
    }

    /** A new method of the user; the first of its group is primary. */
    private WalletMethod newMethod(User u, String type, String refNumber, int userGroupId) {
        WalletMethod m = new WalletMethod();
        m.id = "PM-" + nextMethodId++;
        m.type = type;
        m.refNumber = refNumber;
        m.userGroupId = userGroupId;
        m.primary = true;
        for (WalletMethod other : methodsOf(u)) {
            if (other.userGroupId == userGroupId) {
                m.primary = false;
            }
        }
        methodsOf(u).add(m);
        return m;
    }

    private static Map<String, Object> methodJson(WalletMethod m) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("paymentTypeID", m.id);
        json.put("type", m.type);
        json.put("refNumber", m.refNumber);
        json.put("refInfo1", m.expiry);
        json.put("isPrimary", m.primary);
        json.put("userGroupID", m.userGroupId);
        json.put("phoneNumber", m.phone);
        return json;
    }

    private Map<String, Float> creditsOf(User u) {
        Map<String, Float> map = credits.get(u.id);
        if (map == null) {
            map = new LinkedHashMap<>();
            credits.put(u.id, map);
        }
        return map;
    }

    /** The user's credits, or null before the first top-up. */
    private Map<String, Object> creditJson(User u) {
        Map<String, Float> map = creditsOf(u);
        if (map.isEmpty()) {
            return null;
        }
        List<Object> balances = new ArrayList<>();
        for (Map.Entry<String, Float> e : map.entrySet()) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("currency", e.getKey());
            String iso = null;
            for (Country each : COUNTRIES) {
                if (each.currencyCode.equals(e.getKey())) {
                    iso = each.iso;
                }
            }
            b.put("countryCode", iso);
            b.put("balance", e.getValue());
            b.put("expiryDate", 0);
            balances.add(b);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("userGroupID", 0);
        json.put("paymentTypeID", "CREDITS-" + u.id);
        json.put("isPrimary", false);
        json.put("balanceInfo", balances);
        return json;
    }

    /** A top-up's outcome: credits added when the payment went through, else failed. */
    private Map<String, Object> topUpAnswer(User u, boolean paid, float amount, String currency, String paymentMethod) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("txID", "TX" + randomHex(6));
        answer.put("paymentMethod", paymentMethod);
        if (!paid) {
            answer.put("status", "failed");
            return answer;
        }
        Map<String, Float> map = creditsOf(u);
        Float had = map.get(currency);
        map.put(currency, (had == null ? 0 : had) + amount);
        answer.put("status", "success");
        answer.put("payload", creditJson(u));
        return answer;
    }

    private static Map<String, Object> topUpCategory(String name, Map<String, Object> method) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("category", name);
        category.put("methods", java.util.Collections.singletonList(method));
        return category;
    }

    private static float positiveAmount(JsonObject req) {
        float amount = req.has("amount") && !req.get("amount").isJsonNull() ? req.get("amount").getAsFloat() : 0;
        if (amount <= 0) {
            throw fail(400, "var.payment.topup.amount", "invalid_parameters", "Enter an amount above zero");
        }
        return amount;
    }

    private Map<String, Object> pairInfo(User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", u.name);
        info.put("phoneNumber", "+" + u.phone);
        info.put("email", u.email);
        return info;
    }

    private Map<String, Object> transferJson(Transfer t, User other) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("txID", t.id);
        json.put("status", t.status);
        json.put("amount", t.amount);
        json.put("currency", t.currency);
        json.put("userMeta", other == null ? null : pairInfo(other));
        return json;
    }

    private Map<String, Object> mandiriAnswer(String msgId, boolean success) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("msgID", msgId);
        answer.put("status", success ? "success" : "failed");
        return answer;
    }

    /** Finished cashless rides of the user whose charge failed; each ride is charged once. */
    private List<Ride> failedRides(User u) {
        List<Ride> failed = new ArrayList<>();
        for (Ride r : rides.values()) {
            if (!r.userId.equals(u.id) || !FINISHED.contains(r.state) || !isCashless(r)) {
                continue;
            }
            if (!rideCharges.containsKey(r.code)) {
                rideCharges.put(r.code, paymentsPaid);
            }
            if (!rideCharges.get(r.code)) {
                failed.add(r);
            }
        }
        return failed;
    }

    private static double fareOf(Ride r) {
        Float fare = r.fareUpper != null ? r.fareUpper : r.fareLower;
        return fare == null ? 0 : fare;
    }

    /** The key cards are encrypted with, as Adyen hands it out: "exponent|modulus" in hex. */
    private Map<String, Object> cardKeyPayload() {
        java.security.interfaces.RSAPublicKey key = (java.security.interfaces.RSAPublicKey) cardKey().getPublic();
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("publicKey", key.getPublicExponent().toString(16) + "|" + key.getModulus().toString(16));
        payload.put("generateTime", isoDate(System.currentTimeMillis()));
        return payload;
    }

    private java.security.KeyPair cardKey() {
        if (cardKey == null) {
            try {
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048, random);
                cardKey = generator.generateKeyPair();
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return cardKey;
    }

    /**
     * Opens an Adyen token ("adyenan0_1_1$" + RSA-wrapped AES key + "$" + nonce, AES-CCM
     * ciphertext and tag) and checks the card in it: a Luhn-valid number, an expiry not past and a
     * 3- or 4-digit security code.
     */
    private SecureSession readCard(User u, String token) {
        String[] parts = token == null ? new String[0] : token.split("\\$");
        if (parts.length != 3 || !parts[0].startsWith("adyenan")) {
            throw fail(400, "adyenToken", "invalid_parameters", "The card is not encrypted for this server");
        }
        JsonObject card;
        try {
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, cardKey().getPrivate());
            byte[] key = rsa.doFinal(Base64.getDecoder().decode(parts[1]));
            byte[] body = Base64.getDecoder().decode(parts[2]);
            byte[] plain = ccmOpen(key, java.util.Arrays.copyOf(body, 12), java.util.Arrays.copyOfRange(body, 12, body.length));
            card = new JsonParser().parse(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            throw fail(400, "adyenToken", "invalid_parameters", "The card cannot be read");
        }
        String number = digits(str(card, "number"));
        String cvc = digits(str(card, "cvc"));
        int month = (int) (card.has("expiryMonth") ? card.get("expiryMonth").getAsDouble() : 0);
        int year = (int) (card.has("expiryYear") ? card.get("expiryYear").getAsDouble() : 0);
        Calendar now = Calendar.getInstance();
        boolean expired = year < now.get(Calendar.YEAR)
                || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1);
        if (!luhn(number) || month < 1 || month > 12 || expired || cvc.length() < 3 || cvc.length() > 4) {
            throw fail(400, "number", "invalid_card", "The card details are not valid");
        }
        SecureSession session = new SecureSession();
        session.userId = u.id;
        session.number = number;
        session.expiry = String.format(Locale.ENGLISH, "%02d/%d", month, year);
        session.cardType = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard"
                : number.startsWith("34") || number.startsWith("37") ? "amex" : "default";
        return session;
    }

    /** AES-CCM opening (8-byte tag, no associated data), as the card token is sealed. */
    private static byte[] ccmOpen(byte[] key, byte[] nonce, byte[] sealed) throws java.security.GeneralSecurityException {
        javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        int tagLength = 8;
        int lengthBytes = 15 - nonce.length;
        int length = sealed.length - tagLength;
        byte[] counter = new byte[16];
        counter[0] = (byte) (lengthBytes - 1);
        System.arraycopy(nonce, 0, counter, 1, nonce.length);
        byte[] plain = new byte[length];
        for (int offset = 0, n = 1; offset < length; offset += 16, n++) {
            byte[] block = counter.clone();
            block[15] = (byte) n;
            block[14] = (byte) (n >>> 8);
            byte[] stream = aes.doFinal(block);
            for (int i = 0; i < 16 && offset + i < length; i++) {
                plain[offset + i] = (byte) (sealed[offset + i] ^ stream[i]);
            }
        }
        byte[] b0 = new byte[16];
        b0[0] = (byte) ((((tagLength - 2) / 2) << 3) | (lengthBytes - 1));
        System.arraycopy(nonce, 0, b0, 1, nonce.length);
        for (int i = 0, len = length; i < lengthBytes; i++, len >>>= 8) {
            b0[15 - i] = (byte) len;
        }
        byte[] mac = aes.doFinal(b0);
        for (int offset = 0; offset < length; offset += 16) {
            for (int i = 0; i < 16 && offset + i < length; i++) {
                mac[i] ^= plain[offset + i];
            }
            mac = aes.doFinal(mac);
        }
        byte[] s0 = aes.doFinal(counter);
        for (int i = 0; i < tagLength; i++) {
            if ((byte) (mac[i] ^ s0[i]) != sealed[length + i]) {
                throw new java.security.GeneralSecurityException("tag mismatch");
            }
        }
        return plain;
    }

    private static boolean luhn(String number) {
        if (number.length() < 13 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private String openSession(SecureSession session) {
        String md = randomHex(12);
        secureSessions.put(md, session);
        return md;
    }

    /** The issuer's form for a pending check: the wallet's callback carries the session as urlInfo. */
    private Map<String, Object> secureForm(String md) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("md", md);
        form.put("paRequest", "PAREQ-" + md);
        form.put("issuerUrl", getBaseUrl() + "stand-in/issuer/3ds");
        form.put("urlInfo", "MD=" + md);
        return form;
    }

    private Object secureAnswer(SecureSession session) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("provider", "adyen");
        answer.put("payload", secureForm(openSession(session)));
        Reply reply = reply(200, answer);
        reply.headers.put("Set-Cookie", "wallet=" + session.userId + "; Domain=127.0.0.1; Path=/");
        return reply;
    }

    private static String last4(String s) {
        String d = s == null ? "" : s;
        return d.length() <= 4 ? d : d.substring(d.length() - 4);
    }

    private static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ rewards: catalogue, saved
    // and redeemed rewards, partner outlets, points history, wallet (bulk-upload) rewards, referral

    /** A reward the stand-in offers in one country: its catalogue entry. */
    private static final class Offer {
        final int id;
        final Country country;
        final String type, name, description, promoCode, brand;
        final int points, discountPercent;
        /** Fare taken off a ride (RIDE) or the partner's voucher value (PARTNER, PARTNERV2). */
        final double value;
        final long startSeconds, endSeconds;
        /** Partner outlets: id, name, address, latitude, longitude (the places server's form). */
        final List<Object[]> outlets = new ArrayList<>();

        Offer(int id, Country country, String type, String name, String description, String promoCode,
              String brand, int points, int discountPercent, double value, long startSeconds, long endSeconds) {
            this.id = id; this.country = country; this.type = type; this.name = name;
            this.description = description; this.promoCode = promoCode; this.brand = brand;
            this.points = points; this.discountPercent = discountPercent; this.value = value;
            this.startSeconds = startSeconds; this.endSeconds = endSeconds;
        }

        boolean partner() {
            return type.startsWith("PARTNER");
        }
    }

    /** A user's copy of a reward: saved (favourite), redeemed with points, or handed out (WALLET). */
    private static final class Owned {
        final int id;
        final String userId;
        final Offer offer;
        final String promoCode;
        /** WALLET rewards: the credits the reward turns into, and their currency. */
        final float bonus;
        final String currency;
        boolean favorite, redeemed, consumed;
        long redeemedMillis;

        Owned(int id, String userId, Offer offer, String promoCode, float bonus, String currency) {
            this.id = id; this.userId = userId; this.offer = offer; this.promoCode = promoCode;
            this.bonus = bonus; this.currency = currency;
        }
    }

    /** A line of a user's points spending: what, when (epoch seconds) and how many points. */
    private static final class Spent {
        final String description;
        final long seconds;
        final int points;

        Spent(String description, long seconds, int points) {
            this.description = description; this.seconds = seconds; this.points = points;
        }
    }

    /** Per tier: privileges (name, icon) and the earning bonus over the base rate. */
    private static final String[][] TIER_PRIVILEGES = {
            {"Earn points on every ride"},
            {"Earn points on every ride", "Priority support line"},
            {"Earn points on every ride", "Priority support line", "Points bonus on every ride"},
            {"Earn points on every ride", "Priority support line", "Points bonus on every ride",
                    "Free ride upgrade each month"}};

    private final List<Offer> offers = new ArrayList<>();
    private final Map<Integer, Owned> owned = new LinkedHashMap<>();
    private final Map<String, List<Spent>> spent = new HashMap<>();
    /** Answers to redeem requests, by user and Idempotency-Key: a repeated key gets the same answer. */
    private final Map<String, Object> redeemed = new HashMap<>();
    private int nextOwnedId = 1;

    private void rewardsRoutes() {
        long now = System.currentTimeMillis() / 1000;
        int id = 101;
        for (Country c : COUNTRIES) {
            double fareUnit = c.baseFare;
            offers.add(new Offer(id++, c, "RIDE", "Free ride", "A ride on us, up to " + c.currencySymbol
                    + money(fareUnit * 4, c) + " off the fare.", null, null, 400, 0, fareUnit * 4, now - 86400, now + 60 * 86400));
            offers.add(new Offer(id++, c, "PROMO", "15% off your next rides", "Save 15% on rides with code SAVE15"
                    + c.iso + ".", "SAVE15" + c.iso, null, 0, 15, 0, now - 86400, now + 30 * 86400));
            Offer coffee = new Offer(id++, c, "PARTNER", "Free coffee at Bean Counter", "Any regular coffee at a Bean"
                    + " Counter outlet. Show the code to the cashier.", null, "Bean Counter", 250, 0, fareUnit, now - 86400, now + 45 * 86400);
            coffee.outlets.add(new Object[] {c.iso + "-BC1", "Bean Counter " + c.city + " Central", "1 Market Street, " + c.city, c.lat + 0.004, c.lng + 0.003});
            coffee.outlets.add(new Object[] {c.iso + "-BC2", "Bean Counter Riverside", "20 River Walk, " + c.city, c.lat - 0.012, c.lng + 0.010});
            offers.add(coffee);
            Offer dinner = new Offer(id++, c, "PARTNERV2", "1-for-1 dinner at Harbour Kitchen", "Two mains for the price"
                    + " of one, Monday to Thursday.", null, "Harbour Kitchen", 600, 50, fareUnit * 8, now - 86400, now + 90 * 86400);
            dinner.outlets.add(new Object[] {c.iso + "-HK1", "Harbour Kitchen Quayside", "5 Quay Road, " + c.city, c.lat + 0.010, c.lng - 0.006});
            dinner.outlets.add(new Object[] {c.iso + "-HK2", "Harbour Kitchen Hillview", "88 Hill Avenue, " + c.city, c.lat + 0.030, c.lng - 0.020});
            dinner.outlets.add(new Object[] {c.iso + "-HK3", "Harbour Kitchen East", "3 East Coast Drive, " + c.city, c.lat - 0.020, c.lng + 0.040});
            offers.add(dinner);

            // the country's referral settings, which the app reads from the app features
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("amount", c.currencySymbol + money(c.baseFare * 2, c));
            invite.put("triggers", new ArrayList<>());
            invite.put("prfDescription", "Give friends " + c.currencySymbol + money(c.baseFare * 2, c)
                    + " off their first ride, and get the same when they ride.");
            invite.put("prfInstructionBig", "Invite friends, ride for less");
            invite.put("prfInstructionSmall", "Share your code with friends");
            invite.put("prfTips", "Your friend must use your code when signing up.");
            invite.put("message", "Ride with me! Sign up with my code and get a discount on your first ride:");
            invite.put("url", "https://invite.example.com/" + lower(c.iso) + "/");
            invite.put("shareTo", java.util.Arrays.asList("phoneBook", "whatsapp", "fbMessenger", "line", "wechat", "viber"));
            inviteCountries.add(GSON.toJsonTree(java.util.Collections.singletonMap(c.iso, invite)));
        }
        JsonObject invite = new JsonObject();
        invite.add("enabledCountries", inviteCountries);
        appFeatures.getAsJsonObject("Android").add("invite", invite);

        // v2 catalogue, search, saved rewards, redeeming, favourites, details, use on a booking
        on("GET", "api/passenger/v2/loyalty/rewards", this::rewardCatalogue);
        on("GET", "api/passenger/v2/loyalty/members/rewards", this::myRewards);
        on("POST", "api/passenger/v2/loyalty/members/rewards", this::redeemRewardV2);
        on("POST", "api/passenger/v2/loyalty/rewards/{rewardID}/favorite", this::favoriteReward);
        on("DELETE", "api/passenger/v2/loyalty/rewards/{rewardID}/favorite", this::favoriteReward);
        on("GET", "api/passenger/v2/loyalty/rewards/{rewardID}", this::rewardDetails);
        on("GET", "api/passenger/v2/loyalty/members/rewards/{userRewardID}/validate", this::validateReward);
        // points, tiers, how to earn; wallet rewards into credits
        on("GET", "api/passenger/v2/loyalty/members/points", this::pointsBalance);
        on("GET", "api/passenger/v2/loyalty/members/points/history", this::pointsHistory);
        on("GET", "api/passenger/v2/loyalty/membership/privileges", this::tierPrivileges);
        on("GET", "api/passenger/v2/loyalty/membership/point/rate", this::earnRate);
        on("POST", "api/passenger/v2/loyalty/members/walletrewards/{userRewardID}/use", this::useWalletReward);
        // v3 partner rewards: details, redeeming, the user's copy, outlets
        on("GET", "api/passenger/v3/loyalty/rewards/{rewardID}", this::rewardV3);
        on("POST", "api/passenger/v3/loyalty/rewards/{rewardID}", this::redeemRewardV3);
        on("GET", "api/passenger/v3/loyalty/userrewards/{userRewardID}", this::userRewardV3);
        on("GET", "api/passenger/v3/loyalty/rewards/{rewardID}/locations", this::rewardOutlets);
        // inviting friends: the user's own referral code
        on("GET", "api/passenger/v2/profiles/referrer", this::referrer);
    }

    private final JsonArray inviteCountries = new JsonArray();

    // -------- hooks for tests and runners: what operators do on the server

    /**
     * Hands the holder of a session a wallet (bulk-upload) reward worth bonus credits, as an
     * operator's upload would; returns its user reward id.
     */
    public synchronized int grantWalletReward(String sessionToken, float bonus) {
        User u = users.get(sessions.get(sessionToken));
        if (u == null) {
            throw new IllegalArgumentException("no such session");
        }
        Country c = country(u.countryIso);
        long now = System.currentTimeMillis() / 1000;
        Offer o = new Offer(1000 + offers.size(), c, "WALLET", (c == null ? "" : c.currencySymbol) + money(bonus, c)
                + " credits", "Credits for your wallet, yours to use on any ride.", null, null, 0, 0, bonus, now, now + 30 * 86400);
        offers.add(o);
        Owned w = new Owned(nextOwnedId++, u.id, o, null, bonus, c == null ? "" : c.currencyCode);
        owned.put(w.id, w);
        return w.id;
    }

    /** Points for the holder of a session, as an operator's campaign would give them. */
    public synchronized void awardPoints(String sessionToken, int points) {
        User u = users.get(sessions.get(sessionToken));
        if (u == null) {
            throw new IllegalArgumentException("no such session");
        }
        u.balance += points;
        u.cumulativePoints += points;
    }

    /** The ids of the catalogue rewards of a type (RIDE, PROMO, PARTNER, PARTNERV2) in a country. */
    public synchronized List<Integer> getRewardIds(String countryIso, String type) {
        List<Integer> ids = new ArrayList<>();
        for (Offer o : offers) {
            if (o.country != null && o.country.iso.equals(countryIso) && o.type.equals(type)) {
                ids.add(o.id);
            }
        }
        return ids;
    }

    // -------- endpoints

    /** The rewards on offer where the user is (else in their country); q searches them. */
    private Object rewardCatalogue(Call c) {
        User u = c.requireUser();
        Country country = cityNear(c.dbl("latitude"), c.dbl("longitude"));
        if (country == null) {
            country = country(u.countryIso);
        }
        String q = lower(c.param("q")).trim();
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Offer o : offers) {
            if (o.country != country || "WALLET".equals(o.type) || o.endSeconds < now) {
                continue;
            }
            if (!q.isEmpty() && !lower(o.name).contains(q) && !lower(o.description).contains(q)
                    && !lower(o.promoCode).contains(q) && !lower(o.brand).contains(q)) {
                continue;
            }
            list.add(rewardJson(o, null, c.dbl("latitude"), c.dbl("longitude")));
        }
        return list;
    }

    /** The user's saved, redeemed and handed-out rewards, newest first. */
    private Object myRewards(Call c) {
        User u = c.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Owned w : owned.values()) {
            if (w.userId.equals(u.id)) {
                list.add(0, rewardJson(w.offer, w, null, null));
            }
        }
        return list;
    }

    /** Redeems a reward for points (body: rewardID, promoCode); a repeated Idempotency-Key is answered again. */
    private Object redeemRewardV2(Call c) {
        User u = c.requireUser();
        JsonObject body = c.json();
        String promo = str(body, "promoCode");
        Owned w = redeem(u, offer(body.has("rewardID") ? body.get("rewardID").getAsInt() : 0), promo, c.header("Idempotency-Key"));
        return userRewardAnswer(w, w.offer.points);
    }

    /** POST saves a reward (favourite), DELETE unsaves it; an unsaved reward not redeemed is dropped. */
    private Object favoriteReward(Call c) {
        User u = c.requireUser();
        Offer o = offer(intPath(c, "rewardID"));
        String promo = c.param("promoCode");
        if (promo == null && "POST".equals(c.method) && !isEmpty(c.body)) {
            promo = str(c.json(), "promoCode");
        }
        Owned w = ownedOf(u, o, promo);
        if ("POST".equals(c.method)) {
            if (w == null) {
                w = new Owned(nextOwnedId++, u.id, o, isEmpty(promo) ? o.promoCode : promo, 0, null);
                owned.put(w.id, w);
            }
            w.favorite = true;
        } else {
            if (w == null) {
                throw fail(404, "rewardID", "not_found", "This reward is not saved");
            }
            w.favorite = false;
            if (!w.redeemed) {
                owned.remove(w.id);
            }
        }
        return userRewardAnswer(w, 0);
    }

    private Object rewardDetails(Call c) {
        User u = c.requireUser();
        Offer o = offer(intPath(c, "rewardID"));
        Map<String, Object> body = ok();
        body.putAll(rewardJson(o, ownedOf(u, o, o.promoCode), null, null));
        return body;
    }

    /**
     * Whether a reward can be used on this booking, and the fare with it: a redeemed free ride
     * takes its value off, a saved promo its percentage; partner and wallet rewards are not for rides.
     */
    private Object validateReward(Call c) {
        User u = c.requireUser();
        // a promo is checked by its code (the app sends user reward "0"), any other by the user's copy
        String promo = c.param("promoCode");
        Owned w = null;
        Offer o = null;
        if (!isEmpty(promo)) {
            for (Offer each : offers) {
                if (promo.equalsIgnoreCase(each.promoCode)) {
                    o = each;
                    w = ownedOf(u, each, promo);
                }
            }
        } else {
            w = owned.get(intPath(c, "userRewardID"));
            if (w != null && !w.userId.equals(u.id)) {
                w = null;
            }
            o = w == null ? null : w.offer;
        }
        String why = null;
        if (o == null) {
            why = isEmpty(promo) ? "This reward is not yours" : "There is no promo " + promo;
        } else if (w != null && w.consumed) {
            why = "This reward has been used";
        } else if (o.endSeconds < System.currentTimeMillis() / 1000) {
            why = "This reward has expired";
        } else if (!"RIDE".equals(o.type) && !"PROMO".equals(o.type)) {
            why = "This reward can't be used on a ride";
        } else if ("RIDE".equals(o.type) && (w == null || !w.redeemed)) {
            why = "Redeem this reward with your points first";
        } else if (o.country != null && cityNear(c.dbl("pickUpLatitude"), c.dbl("pickUpLongitude")) != o.country) {
            why = "This reward is for rides in " + o.country.name;
        }
        Float lower = c.flt("fareLowerBound"), upper = c.flt("fareUpperBound");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("rewardID", o == null ? 0 : o.id);
        body.put("type", o == null ? null : o.type);
        body.put("name", o == null ? null : o.name);
        body.put("promoCode", w == null ? null : w.promoCode);
        body.put("valid", why == null);
        body.put("localizedMessage", why);
        if (why != null) {
            Map<String, Object> invalid = new LinkedHashMap<>();
            invalid.put("type", o == null ? "NOT_FOUND" : "NOT_APPLICABLE");
            invalid.put("reasons", java.util.Collections.singletonList(why));
            invalid.put("correctable", o != null && "RIDE".equals(o.type) && (w == null || !w.redeemed));
            body.put("invalidTypeAndReason", invalid);
        }
        body.put("originalFare", fare(lower, upper));
        if (why == null) {
            body.put("updatedFare", fare(discounted(o, lower), discounted(o, upper)));
        }
        return body;
    }

    private Object pointsBalance(Call c) {
        User u = c.requireUser();
        Map<String, Object> body = ok();
        body.put("balance", u.balance);
        body.put("cumulativePoints", u.cumulativePoints);
        return body;
    }

    /** Points earned on finished rides and spent on rewards, newest first (times in epoch seconds). */
    private Object pointsHistory(Call c) {
        User u = c.requireUser();
        List<Map<String, Object>> earned = new ArrayList<>();
        for (Ride r : rides.values()) {
            if (r.userId.equals(u.id) && r.rewardedPoints > 0) {
                String to = r.itinerary.size() > 1 ? r.itinerary.get(r.itinerary.size() - 1).address : "";
                earned.add(0, usage("ride to " + to, r.createdAt / 1000, r.rewardedPoints));
            }
        }
        List<Map<String, Object>> spentList = new ArrayList<>();
        List<Spent> mine = spent.get(u.id);
        if (mine != null) {
            for (Spent s : mine) {
                spentList.add(0, usage(s.description, s.seconds, s.points));
            }
        }
        Map<String, Object> body = ok();
        body.put("earnedHistory", earned);
        body.put("spentHistory", spentList);
        return body;
    }

    private Object tierPrivileges(Call c) {
        c.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TIERS.length; i++) {
            List<Map<String, Object>> privileges = new ArrayList<>();
            for (String p : TIER_PRIVILEGES[i]) {
                Map<String, Object> privilege = new LinkedHashMap<>();
                privilege.put("privilegeDescription", p);
                privilege.put("privilegeIconUrl", getBaseUrl() + "rewards/privileges/" + lettersOf(p).toLowerCase(Locale.ENGLISH) + ".png");
                privileges.add(privilege);
            }
            Map<String, Object> tier = new LinkedHashMap<>();
            tier.put("tier", TIERS[i]);
            tier.put("privilegesEntitled", privileges);
            list.add(tier);
        }
        return list;
    }

    /**
     * How points are earned where the user is: one point per currency unit of fare, doubled for
     * cashless rides, plus the user's tier bonus.
     */
    private Object earnRate(Call c) {
        User u = c.requireUser();
        Country country = cityNear(c.dbl("latitude"), c.dbl("longitude"));
        if (country == null) {
            country = country(u.countryIso);
        }
        if (country == null) {
            throw fail(400, "latitude", "invalid_parameters", "Rewards are not offered here");
        }
        int level = tierLevel(u);
        List<Map<String, Object>> cashless = new ArrayList<>(), tierBonus = new ArrayList<>();
        for (Service sv : SERVICES) {
            cashless.add(multiplier(sv.id, 2.0));
            tierBonus.add(multiplier(sv.id, 1.0 + 0.25 * level));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pointToCurrencyExchangeRate", country.currencySymbol + (country.exponent == 0 ? "1000" : "1"));
        body.put("pointToPointExchangeRate", 1.0);
        body.put("pointEarnInfo", java.util.Arrays.asList(earnInfo("Cashless payment", cashless),
                earnInfo(TIERS[level].substring(0, 1).toUpperCase(Locale.ENGLISH) + TIERS[level].substring(1) + " tier bonus", tierBonus)));
        return body;
    }

    /** Turns a wallet reward into credits, once; a repeated Idempotency-Key gets the same answer. */
    private Object useWalletReward(Call c) {
        User u = c.requireUser();
        String key = u.id + "|wallet|" + c.header("Idempotency-Key");
        if (c.header("Idempotency-Key") != null && redeemed.containsKey(key)) {
            return redeemed.get(key);
        }
        Owned w = owned.get(intPath(c, "userRewardID"));
        if (w == null || !w.userId.equals(u.id) || !"WALLET".equals(w.offer.type)) {
            throw fail(404, "userRewardID", "not_found", "No such wallet reward");
        }
        if (w.consumed) {
            throw fail(409, "userRewardID", "already_used", "This reward has been used");
        }
        w.consumed = true;
        w.redeemed = true;
        w.redeemedMillis = System.currentTimeMillis();
        Map<String, Float> balances = creditsOf(u);
        float total = w.bonus + (balances.containsKey(w.currency) ? balances.get(w.currency) : 0f);
        balances.put(w.currency, total);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("bonusAmount", w.bonus);
        body.put("currency", w.currency);
        body.put("accountBalance", total);
        if (c.header("Idempotency-Key") != null) {
            redeemed.put(key, body);
        }
        return body;
    }

    private Object rewardV3(Call c) {
        User u = c.requireUser();
        Offer o = offer(intPath(c, "rewardID"));
        return rewardV3Json(o, ownedOf(u, o, o.promoCode), c.dbl("latitude"), c.dbl("longitude"));
    }

    private Object redeemRewardV3(Call c) {
        User u = c.requireUser();
        Offer o = offer(intPath(c, "rewardID"));
        return userRewardV3Json(redeem(u, o, o.promoCode, c.header("Idempotency-Key")), c.dbl("latitude"), c.dbl("longitude"));
    }

    private Object userRewardV3(Call c) {
        User u = c.requireUser();
        Owned w = owned.get(intPath(c, "userRewardID"));
        if (w == null || !w.userId.equals(u.id)) {
            throw fail(404, "userRewardID", "not_found", "No such reward");
        }
        return userRewardV3Json(w, null, null);
    }

    /** A partner's outlets, nearest first, a page at a time (page counts from 1). */
    private Object rewardOutlets(Call c) {
        c.requireUser();
        Offer o = offer(intPath(c, "rewardID"));
        List<Object[]> sorted = nearestFirst(o, c.needDbl("latitude"), c.needDbl("longitude"));
        int page = Math.max(1, c.dbl("page") == null ? 1 : c.dbl("page").intValue());
        int size = Math.max(1, c.dbl("pageSize") == null ? 10 : c.dbl("pageSize").intValue());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) {
            list.add(outletJson(o, sorted.get(i)));
        }
        return list;
    }

    private static List<Object[]> nearestFirst(Offer o, final double lat, final double lng) {
        List<Object[]> sorted = new ArrayList<>(o.outlets);
        Collections.sort(sorted, new java.util.Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Double.compare(km(lat, lng, (Double) a[3], (Double) a[4]), km(lat, lng, (Double) b[3], (Double) b[4]));
            }
        });
        return sorted;
    }

    private Object referrer(Call c) {
        User u = c.requireUser();
        Map<String, Object> body = ok();
        body.put("code", u.referralCode);
        return body;
    }

    // -------- rewards helpers

    private Offer offer(int id) {
        for (Offer o : offers) {
            if (o.id == id) {
                return o;
            }
        }
        throw fail(404, "rewardID", "not_found", "No such reward");
    }

    private static int intPath(Call c, String name) {
        try {
            return Integer.parseInt(c.path(name));
        } catch (NumberFormatException e) {
            throw fail(400, name, "invalid_parameters", name + " is not a number");
        }
    }

    /** The user's copy of a reward (for promos, of this code), or null. */
    private Owned ownedOf(User u, Offer o, String promoCode) {
        for (Owned w : owned.values()) {
            if (w.userId.equals(u.id) && w.offer == o && (isEmpty(promoCode) || isEmpty(w.promoCode)
                    || promoCode.equalsIgnoreCase(w.promoCode))) {
                return w;
            }
        }
        return null;
    }

    /**
     * Redeems a reward with points: refused to opted-out users, for expired rewards and when the
     * balance is short; a repeated key is answered with the same copy and charged once.
     */
    private Owned redeem(User u, Offer o, String promoCode, String key) {
        String seen = u.id + "|" + key;
        if (key != null && redeemed.get(seen) instanceof Owned) {
            return (Owned) redeemed.get(seen);
        }
        if (u.membershipOptedOut) {
            throw fail(403, null, "opted_out", "Join the rewards programme to redeem rewards");
        }
        if ("WALLET".equals(o.type) || o.endSeconds < System.currentTimeMillis() / 1000) {
            throw fail(400, "rewardID", "not_available", "This reward is no longer available");
        }
        Owned w = ownedOf(u, o, promoCode);
        if (w != null && w.redeemed && !w.consumed && !"PROMO".equals(o.type)) {
            throw fail(409, "rewardID", "already_redeemed", "You have redeemed this reward already");
        }
        if (u.balance < o.points) {
            throw fail(400, "rewardID", "insufficient_points", "You need " + o.points + " points for this reward");
        }
        u.balance -= o.points;
        if (w == null || w.consumed) {
            w = new Owned(nextOwnedId++, u.id, o, isEmpty(promoCode) ? o.promoCode : promoCode, 0, null);
            owned.put(w.id, w);
        }
        w.redeemed = true;
        w.redeemedMillis = System.currentTimeMillis();
        if (o.points > 0) {
            List<Spent> mine = spent.get(u.id);
            if (mine == null) {
                mine = new ArrayList<>();
                spent.put(u.id, mine);
            }
            mine.add(new Spent(o.name, w.redeemedMillis / 1000, o.points));
        }
        if (key != null) {
            redeemed.put(seen, w);
        }
        return w;
    }

    private static Map<String, Object> userRewardAnswer(Owned w, int pointsUsed) {
        Map<String, Object> body = ok();
        body.put("userRewardID", w.id);
        body.put("pointsValue", pointsUsed);
        body.put("favorite", w.favorite);
        body.put("redeemed", w.redeemed);
        return body;
    }

    /** The v2 reward (UserReward) form; with the user's copy, its flags and ids. */
    private Map<String, Object> rewardJson(Offer o, Owned w, Double lat, Double lng) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rewardID", o.id);
        r.put("name", o.name);
        r.put("type", o.type);
        r.put("description", o.description);
        r.put("pointsValue", o.points);
        r.put("icon", getBaseUrl() + "rewards/" + o.id + "/icon.png");
        r.put("background", getBaseUrl() + "rewards/" + o.id + "/background.png");
        r.put("startTime", o.startSeconds);
        r.put("endTime", o.endSeconds);
        r.put("expired", o.endSeconds < now);
        r.put("available", o.endSeconds >= now);
        r.put("fullyUsed", false);
        r.put("usageBalance", 1);
        r.put("promoCode", w != null && w.promoCode != null ? w.promoCode : o.promoCode);
        if (o.partner()) {
            r.put("qrCode", getBaseUrl() + "rewards/" + o.id + "/qr.png");
            double[] ref = lat != null && lng != null ? new double[] {lat, lng} : new double[] {o.country.lat, o.country.lng};
            List<Map<String, Object>> pois = new ArrayList<>();
            for (Object[] p : o.outlets) {
                pois.add(placeJson(p, ref));
            }
            Map<String, Object> eligibility = new LinkedHashMap<>();
            eligibility.put("poi", pois);
            eligibility.put("poiUuid", "rw-" + o.id);
            r.put("eligibility", eligibility);
            Map<String, Object> cta = new LinkedHashMap<>();
            cta.put("webURL", "https://partners.example.com/" + lettersOf(o.brand).toLowerCase(Locale.ENGLISH));
            cta.put("format", "web");
            r.put("cta", cta);
        }
        if (w != null) {
            r.put("userRewardID", w.id);
            r.put("userRewardStatus", w.consumed ? "CONSUMED" : w.redeemed ? "REDEEMED" : "SAVED");
            r.put("favorite", w.favorite);
            r.put("redeemed", w.redeemed);
            r.put("consumed", w.consumed);
            r.put("redeemedTime", w.redeemedMillis / 1000);
            r.put("expireTime", o.endSeconds);
            r.put("useBalance", w.consumed ? 0 : 1);
        }
        return r;
    }

    /**
     * The v3 reward (RewardResponse) form, with the partner's brand, terms and photos; given the
     * passenger's position, the eligible outlets come nearest first, each with its distance in km.
     */
    private Map<String, Object> rewardV3Json(Offer o, Owned w, Double lat, Double lng) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", o.id);
        r.put("type", o.type);
        r.put("status", "ACTIVE");
        r.put("icon", getBaseUrl() + "rewards/" + o.id + "/icon.png");
        r.put("background", getBaseUrl() + "rewards/" + o.id + "/background.png");
        r.put("name", o.name);
        r.put("description", o.description);
        r.put("promoCode", o.promoCode);
        r.put("qrCode", o.partner() ? getBaseUrl() + "rewards/" + o.id + "/qr.png" : null);
        r.put("startTime", isoMillis(o.startSeconds * 1000));
        r.put("endTime", isoMillis(o.endSeconds * 1000));
        r.put("pointsValue", o.points);
        r.put("usageBalance", 1);
        r.put("awarded", w != null && w.redeemed);
        r.put("favorite", w != null && w.favorite);
        r.put("highlight", o.partner() ? "Valid at " + o.outlets.size() + " outlets" : null);
        Map<String, Object> terms = new LinkedHashMap<>();
        terms.put("url", getBaseUrl() + "rewards/" + o.id + "/terms");
        terms.put("details", java.util.Arrays.asList("One redemption per member.", "Not valid with other offers.",
                "Valid until " + isoMillis(o.endSeconds * 1000).substring(0, 10) + "."));
        r.put("termsAndConditions", terms);
        List<Map<String, Object>> images = new ArrayList<>();
        List<Map<String, Object>> pois = new ArrayList<>();
        List<Map<String, Object>> locations = new ArrayList<>();
        for (Object[] p : o.outlets) {
            images.add(image(getBaseUrl() + "rewards/" + o.id + "/photos/" + p[0] + ".jpg", (String) p[1]));
        }
        for (Object[] p : lat != null && lng != null ? nearestFirst(o, lat, lng) : o.outlets) {
            Map<String, Object> poi = eligiblePoi(o, p);
            if (lat != null && lng != null) {
                poi.put("distance_between", Math.round(km(lat, lng, (Double) p[3], (Double) p[4]) * 10) / 10.0);
            }
            pois.add(poi);
            locations.add(java.util.Collections.<String, Object>singletonMap("poi", poi));
        }
        r.put("displayedImages", images);
        if (o.partner()) {
            Map<String, Object> eligibility = new LinkedHashMap<>();
            eligibility.put("poiUUID", "rw-" + o.id);
            eligibility.put("pois", pois);
            r.put("eligibility", eligibility);
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("type", o.discountPercent > 0 ? "discount" : "voucher");
            offer.put("voucherValue", o.value);
            offer.put("discountPercentage", o.discountPercent);
            offer.put("dealListPrice", o.value);
            offer.put("dealOriginalPrice", o.value);
            Map<String, Object> contact = new LinkedHashMap<>();
            contact.put("phone", supportNumber(o.country));
            contact.put("email", "hello@" + lettersOf(o.brand).toLowerCase(Locale.ENGLISH) + ".example.com");
            Map<String, Object> brand = new LinkedHashMap<>();
            brand.put("id", o.id);
            brand.put("name", o.brand);
            brand.put("description", o.brand + " in " + o.country.city);
            brand.put("logo", getBaseUrl() + "rewards/" + o.id + "/logo.png");
            brand.put("background", getBaseUrl() + "rewards/" + o.id + "/background.png");
            brand.put("icon", getBaseUrl() + "rewards/" + o.id + "/icon.png");
            brand.put("contact", contact);
            brand.put("thumbnails", images);
            brand.put("locations", locations);
            Map<String, Object> partner = new LinkedHashMap<>();
            partner.put("offer", offer);
            partner.put("brand", brand);
            partner.put("promotions", new ArrayList<>());
            partner.put("cta", java.util.Collections.singletonMap("webURL", "https://partners.example.com/"
                    + lettersOf(o.brand).toLowerCase(Locale.ENGLISH)));
            r.put("partnerReward", partner);
        }
        return r;
    }

    /** The user's copy in the v3 form: the reward, its state and how to use it. */
    private Map<String, Object> userRewardV3Json(Owned w, Double lat, Double lng) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", w.id);
        r.put("reward", rewardV3Json(w.offer, w, lat, lng));
        r.put("status", w.consumed ? "CONSUMED" : "REDEEMED");
        r.put("redeemedTime", isoMillis(w.redeemedMillis));
        r.put("expireTime", isoMillis(w.offer.endSeconds * 1000));
        r.put("useBalance", w.consumed ? 0 : 1);
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("code", lettersOf(w.offer.brand + "X").substring(0, 2) + w.id + "-" + w.offer.id);
        code.put("type", "TEXT");
        r.put("uniqueCode", code);
        Map<String, Object> steps = new LinkedHashMap<>();
        steps.put("steps", java.util.Arrays.asList("Visit any " + w.offer.brand + " outlet.", "Show this code to the staff.",
                "Enjoy your reward."));
        steps.put("codeDisplayIndex", 2);
        r.put("steps", steps);
        return r;
    }

    private Map<String, Object> outletJson(Offer o, Object[] p) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("id", String.valueOf(COUNTRIES.indexOf(o.country) + 1));
        city.put("name", o.country.city);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("name", p[1]);
        address.put("combinedAddress", p[2]);
        address.put("city", city);
        Map<String, Object> coordinate = new LinkedHashMap<>();
        coordinate.put("latitude", p[3]);
        coordinate.put("longitude", p[4]);
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("id", p[0]);
        poi.put("uuid", "rw-" + o.id + "-" + p[0]);
        poi.put("address", address);
        poi.put("coordinate", coordinate);
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("open", "10:00");
        open.put("close", "22:00");
        open.put("alwaysOpen", false);
        open.put("alwaysClose", false);
        Map<String, Object> hours = new LinkedHashMap<>();
        for (String day : new String[] {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday", "holidays"}) {
            hours.put(day, open);
        }
        Map<String, Object> outlet = new LinkedHashMap<>();
        outlet.put("poi", poi);
        outlet.put("openingHours", hours);
        outlet.put("recommendation", "Ask for the " + o.brand + " special.");
        outlet.put("features", "Dine-in, takeaway");
        outlet.put("thumbnails", java.util.Collections.singletonList(image(getBaseUrl() + "rewards/" + o.id + "/photos/" + p[0] + ".jpg", (String) p[1])));
        return outlet;
    }

    private Map<String, Object> eligiblePoi(Offer o, Object[] p) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("id", COUNTRIES.indexOf(o.country) + 1);
        city.put("name", o.country.city);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("name", p[1]);
        address.put("combinedAddress", p[2]);
        address.put("city", city);
        Map<String, Object> coordinate = new LinkedHashMap<>();
        coordinate.put("latitude", p[3]);
        coordinate.put("longitude", p[4]);
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("id", p[0]);
        poi.put("address", address);
        poi.put("coordinate", coordinate);
        return poi;
    }

    private static Map<String, Object> image(String url, String caption) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", url);
        image.put("fullImage", url);
        image.put("caption", caption);
        image.put("ownerType", "OUTLET");
        return image;
    }

    private static Map<String, Object> usage(String description, long seconds, int points) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("description", description);
        u.put("created", String.valueOf(seconds));
        u.put("amount", points);
        return u;
    }

    private static Map<String, Object> multiplier(int serviceId, double value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("taxiTypeID", String.valueOf(serviceId));
        m.put("value", value);
        return m;
    }

    private static Map<String, Object> earnInfo(String name, List<Map<String, Object>> details) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("multiplierName", name);
        info.put("multiplierDetails", details);
        return info;
    }

    private static Map<String, Object> fare(Float lower, Float upper) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("fareLowerBound", lower);
        f.put("fareUpperBound", upper);
        return f;
    }

    private static Float discounted(Offer o, Float fare) {
        if (fare == null) {
            return null;
        }
        double d = "RIDE".equals(o.type) ? Math.max(0, fare - o.value) : fare * (100 - o.discountPercent) / 100.0;
        return (float) (Math.round(d * 100) / 100.0);
    }

    private int tierLevel(User u) {
        int level = 0;
        for (int i = 0; i < TIERS.length; i++) {
            if (u.cumulativePoints >= TIER_POINTS[i]) {
                level = i;
            }
        }
        return level;
    }

    /** The user's rewards not used up yet (membership's "my rewards" count). */
    private int myRewardCount(User u) {
        int n = 0;
        for (Owned w : owned.values()) {
            if (w.userId.equals(u.id) && !w.consumed) {
                n++;
            }
        }
        return n;
    }

    /** The country's catalogue rewards that cost points, as the membership's featured rewards. */
    private List<Map<String, Object>> featuredRewards(Country country) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Offer o : offers) {
            if (o.country == country && o.points > 0 && !"WALLET".equals(o.type)) {
                // a teaser: what the membership screen shows of a reward, without its outlets
                Map<String, Object> r = rewardJson(o, null, null, null);
                r.remove("eligibility");
                r.remove("cta");
                list.add(r);
            }
        }
        return list;
    }

    /** The v3 loyalty API's time form, with milliseconds: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    private static String isoMillis(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static String money(double amount, Country c) {
        return c != null && c.exponent == 0 ? String.valueOf(Math.round(amount))
                : String.format(Locale.ENGLISH, "%.2f", amount).replace(".00", "");
    }

    // ------------------------------------------------------------------ Hitch (2): the driver side
    //
    // Sign-up (photo uploads to this server's file store, referral codes, the driver application),
    // route plans and the passengers matching them, offering a ride, running it (I'm here, picked
    // up, dropped off), and the driver's account: avatar, vehicle, wallet, bank and cash-outs.
    // Hitch profiles and trips are the HitchProfile / HitchTrip of the Hitch block above.

    /** How far a passenger's pick-up and drop-off may be from a route's ends, in km. */
    private static final double HITCH_ROUTE_MATCH_KM = 5;
    /** How far apart in time a route and a passenger's pick-up may be, in seconds. */
    private static final long HITCH_ROUTE_MATCH_SECONDS = 2 * 3600;
    /** Cash-outs below this (in the wallet's currency) are refused. */
    private static final double HITCH_MIN_CASH_OUT = 10;
    /** Seconds between the driver app's location reports while it drives. */
    private static final int HITCH_TRACKING_SECONDS = 10;

    /** A driver's route: from where to where, when (once, or on weekdays), and how many seats. */
    static final class HitchRoute {
        int id;
        String driverId, taxiTypeId, state = "VALID", type, notes;
        Stop start, end;
        int startCityId, endCityId, seats, schedule;
        long startTime;
        boolean sameGender;
    }

    /** A file the app may PUT (or has put) to this server's store, under a one-off key. */
    static final class HitchUpload {
        String userId, filePath, target, contentType;
        int size;
        boolean stored;
    }

    /** One line of a driver's wallet: earned from a trip, cashed out, or a refused cash-out. */
    static final class HitchJournal {
        int id;
        String type;
        double amount;
        long time;
    }

    /** The bank account a driver cashes out to. */
    static final class HitchBank {
        String bankId, account, number;
    }

    private final Map<Integer, HitchRoute> hitchRoutes = new LinkedHashMap<>();
    private final Map<String, HitchUpload> hitchUploads = new HashMap<>();
    private final Map<String, List<HitchJournal>> hitchJournals = new HashMap<>();
    private final Map<String, HitchBank> hitchBanks = new HashMap<>();
    /** The code each hitch driver invites others with, to the driver's user id. */
    private final Map<String, String> hitchReferrals = new HashMap<>();
    private int nextHitchRouteId = 1;
    private int nextHitchJournalId = 1;

    private void hitchDriverRoutes() {
        // sign-up: profile, photo uploads, referral code, the driver application
        on("POST", "api/passenger/v2/hitch/user", this::hitchCreateUser);
        on("GET", "api/passenger/v2/hitch/files/uploadURL", this::hitchUploadUrls);
        on("PUT", "hitch-files/{key}", this::hitchStoreFile);
        on("GET", "api/passenger/v2/hitch/v2/auth/referral/verify", this::hitchVerifyReferral);
        on("POST", "api/passenger/v2/hitch/v2/auth", this::hitchApplyDriver);
        // route plans and their passengers
        on("POST", "api/passenger/v2/hitch/plan", this::hitchCreateRoute);
        on("PUT", "api/passenger/v2/hitch/plan/{id}", this::hitchEditRoute);
        on("PUT", "api/passenger/v2/hitch/plan/{id}/cancel", this::hitchCancelRoute);
        on("GET", "api/passenger/v2/hitch/plans", this::hitchRoutesOf);
        on("GET", "api/passenger/v2/hitch/v1/plan/{id}/candidates", this::hitchCandidates);
        on("GET", "api/passenger/v2/hitch/bookings/near/info", this::hitchNearInfo);
        // taking a passenger and running the trip
        on("PUT", "api/passenger/v2/hitch/booking/{code}/grab", this::hitchGrabBooking);
        on("GET", "api/passenger/v2/hitch/v1/booking/{code}/passenger/profile", this::hitchPassengerProfile);
        on("PUT", "api/passenger/v2/hitch/booking/{code}/imhere", this::hitchImHere);
        on("PUT", "api/passenger/v2/hitch/booking/{code}/pickup", this::hitchPickUp);
        on("PUT", "api/passenger/v2/hitch/booking/{code}/dropoff", this::hitchDropOff);
        on("PUT", "api/passenger/v2/hitch/user/tracking", this::hitchUserTracking);
        on("GET", "api/passenger/v2/hitch/v1/user/referral", this::hitchReferralCode);
        // the driver's account
        on("PUT", "api/passenger/v2/hitch/user/profile", this::hitchUpdateAvatar);
        on("POST", "api/passenger/v2/hitch/v2/auth/update/vehicle", this::hitchUpdateVehicle);
        on("GET", "api/passenger/v2/hitch/user/wallet", this::hitchWallet);
        on("POST", "api/passenger/v2/hitch/v2/auth/bank", this::hitchVerifyBank);
        on("GET", "api/passenger/v2/hitch/user/bank", this::hitchBankInfo);
        on("POST", "api/passenger/v2/hitch/user/wallet/cashout", this::hitchCashOut);
    }

    // -------- hooks for tests and runners

    /** Approves (or, with false, rejects) the driver application of a session's holder. */
    public synchronized void reviewHitchDriver(String sessionToken, boolean approve) {
        HitchProfile p = hitchProfile(sessionUser(sessionToken));
        p.licenseAuth = approve ? "normal" : "rejected";
        p.vehicleAuth = approve ? "normal" : "rejected";
    }

    /** The driver's application as stored: license and vehicle states, and the vehicle. */
    public synchronized String getHitchDriverApplication(String sessionToken) {
        HitchProfile p = hitchProfile(sessionUser(sessionToken));
        return p.licenseAuth + "/" + p.vehicleAuth + "/" + p.terms + " " + p.vehicleMake + " "
                + p.vehicleModel + " " + p.vehiclePlate;
    }

    /** The ids of a session's holder's route plans in a state (VALID, CANCELLED), oldest first. */
    public synchronized List<Integer> getHitchRouteIds(String sessionToken, String state) {
        String userId = sessionUser(sessionToken).id;
        List<Integer> ids = new ArrayList<>();
        for (HitchRoute r : hitchRoutes.values()) {
            if (r.driverId.equals(userId) && r.state.equals(state)) {
                ids.add(r.id);
            }
        }
        return ids;
    }

    /** A driver's wallet balance: trips earned less cash-outs not refused. */
    public synchronized double getHitchWalletBalance(String sessionToken) {
        return hitchBalance(sessionUser(sessionToken).id);
    }

    /** The code a hitch driver invites others with. */
    public synchronized String getHitchReferralCode(String sessionToken) {
        return hitchReferralOf(sessionUser(sessionToken));
    }

    /** The number of files stored for a session's holder. */
    public synchronized int getHitchStoredFileCount(String sessionToken) {
        String userId = sessionUser(sessionToken).id;
        int n = 0;
        for (HitchUpload u : hitchUploads.values()) {
            if (u.stored && u.userId.equals(userId)) {
                n++;
            }
        }
        return n;
    }

    // -------- sign-up

    /** Joins hitch with the profile the app collected: gender, Facebook id, avatar. */
    private Object hitchCreateUser(Call c) {
        User u = c.requireUser();
        String taxiTypeId = c.need("taxiTypeID");
        if (hitchCountry(taxiTypeId) == null) {
            throw hitchFail(400, null, "Unknown hitch service " + taxiTypeId);
        }
        HitchProfile p = hitchProfile(u);
        p.passenger = true;
        String avatar = c.param("avatarUpload");
        if (!isEmpty(avatar)) {
            p.avatar = hitchFileUrl(u, avatar);
        }
        return null;
    }

    /**
     * Where to PUT one file: targetAndSuffix is "target,suffix" (e.g. "avatar_img,jpg"). The
     * answer names the file's path in the store and a one-off URL on this server to PUT it to.
     */
    private Object hitchUploadUrls(Call c) {
        User u = c.requireUser();
        c.need("taxiTypeID");
        String[] targetAndSuffix = c.need("targetAndSuffix").split(",", 2);
        String target = targetAndSuffix[0].trim();
        String suffix = targetAndSuffix.length > 1 ? targetAndSuffix[1].trim() : "";
        if (target.isEmpty()) {
            throw hitchFail(400, null, "targetAndSuffix names no target");
        }
        HitchUpload upload = new HitchUpload();
        upload.userId = u.id;
        upload.target = target;
        String key = randomHex(12);
        upload.filePath = "hitch/" + u.id + "/" + target + "-" + key.substring(0, 6)
                + (suffix.isEmpty() ? "" : "." + suffix.replace(".", ""));
        hitchUploads.put(key, upload);
        Map<String, Object> url = new LinkedHashMap<>();
        url.put("uploadSignedURL", getBaseUrl() + "hitch-files/" + key);
        url.put("filePath", upload.filePath);
        url.put("target", target);
        List<Object> urls = new ArrayList<>();
        urls.add(url);
        return urls;
    }

    /** The signed URL itself: the key is the permission, so no session is needed. */
    private Object hitchStoreFile(Call c) {
        HitchUpload upload = hitchUploads.get(c.path("key"));
        if (upload == null) {
            throw hitchFail(403, null, "This upload URL is not valid");
        }
        if (c.body.isEmpty()) {
            throw hitchFail(400, null, "The file is empty");
        }
        upload.contentType = c.header("Content-Type");
        upload.size = c.body.length();
        upload.stored = true;
        return new LinkedHashMap<String, Object>();
    }

    /** A referral code is good when another hitch driver invites with it. */
    private Object hitchVerifyReferral(Call c) {
        User u = c.requireUser();
        String code = c.need("referralCode").trim().toUpperCase(Locale.ENGLISH);
        c.need("taxiTypeID");
        String inviter = hitchReferrals.get(code);
        if (inviter == null || inviter.equals(u.id)) {
            throw hitchFail(400, null, inviter == null ? "This referral code is not valid"
                    : "You cannot use your own referral code");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("referralCode", code);
        body.put("msg", "Invited by " + users.get(inviter).name);
        return body;
    }

    /**
     * The driver application: the vehicle, the referral code and the stored photos of the
     * license (front, back, holding it) and the vehicle. It waits for review (pending).
     */
    private Object hitchApplyDriver(Call c) {
        User u = c.requireUser();
        String taxiTypeId = c.need("taxiTypeID");
        if (hitchCountry(taxiTypeId) == null) {
            throw hitchFail(400, null, "Unknown hitch service " + taxiTypeId);
        }
        if (!"true".equals(c.param("agree"))) {
            throw hitchFail(400, null, "The driver terms must be accepted");
        }
        HitchProfile p = hitchProfile(u);
        String plate = c.need("plateNumber").trim().toUpperCase(Locale.ENGLISH);
        if (!plate.matches("[A-Z0-9 ]+")) {
            throw hitchFail(400, null, "A plate number has letters and digits only");
        }
        boolean bike = "BIKE".equals(hitchServiceType(taxiTypeId));
        if (!bike && (isEmpty(c.param("brand")) || isEmpty(c.param("model")))) {
            throw hitchFail(400, null, "The vehicle's brand and model are missing");
        }
        for (String photo : new String[] {"licenseFrontImg", "licenseBackImg", "licenseSelfieImg", "vehicleImg"}) {
            hitchStoredFile(u, c.need(photo));
        }
        String referral = c.param("referralCode");
        if (!isEmpty(referral) && !hitchReferrals.containsKey(referral.trim().toUpperCase(Locale.ENGLISH))) {
            throw hitchFail(400, null, "This referral code is not valid");
        }
        p.passenger = true;
        p.driver = true;
        p.driverTaxiTypeId = taxiTypeId;
        p.licenseAuth = "pending";
        p.vehicleAuth = "pending";
        p.terms = "yes";
        p.vehicleMake = bike ? null : c.param("brand");
        p.vehicleModel = bike ? null : c.param("model");
        p.vehiclePlate = plate;
        p.vehicleAvatar = hitchFileUrl(u, c.param("vehicleImg"));
        hitchReferralOf(u);
        return new LinkedHashMap<String, Object>();
    }

    // -------- route plans

    private Object hitchCreateRoute(Call c) {
        User u = c.requireUser();
        HitchRoute r = new HitchRoute();
        r.driverId = u.id;
        readRoute(c, u, r);
        r.id = nextHitchRouteId++;
        hitchRoutes.put(r.id, r);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", r.id);
        return body;
    }

    /** A route with passengers already taken on it keeps its way and time. */
    private Object hitchEditRoute(Call c) {
        User u = c.requireUser();
        HitchRoute r = ownRoute(c, u);
        if (!"VALID".equals(r.state)) {
            throw hitchFail(400, "405", "This route was cancelled");
        }
        if (!takenOn(r).isEmpty()) {
            throw hitchFail(400, "405", "Passengers are booked on this route");
        }
        readRoute(c, u, r);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", r.id);
        return body;
    }

    private Object hitchCancelRoute(Call c) {
        User u = c.requireUser();
        HitchRoute r = ownRoute(c, u);
        if (!"VALID".equals(r.state)) {
            throw hitchFail(400, null, "This route was cancelled already");
        }
        if (!takenOn(r).isEmpty()) {
            throw hitchFail(400, "405", "Passengers are booked on this route");
        }
        r.state = "CANCELLED";
        return new LinkedHashMap<String, Object>();
    }

    /** The driver's routes of a service, in a state if one is asked for, soonest first. */
    private Object hitchRoutesOf(Call c) {
        User u = c.requireUser();
        String taxiTypeId = c.need("taxiTypeID");
        String state = c.param("state");
        List<HitchRoute> mine = new ArrayList<>();
        for (HitchRoute r : hitchRoutes.values()) {
            if (r.driverId.equals(u.id) && r.taxiTypeId.equals(taxiTypeId)
                    && (isEmpty(state) || state.equals(r.state))) {
                mine.add(r);
            }
        }
        Collections.sort(mine, (a, b) -> Long.compare(a.startTime, b.startTime));
        List<Object> list = new ArrayList<>();
        for (HitchRoute r : mine) {
            list.add(hitchRouteJson(r));
        }
        return list;
    }

    /** The waiting passengers going the route's way at its time, and those taken on it. */
    private Object hitchCandidates(Call c) {
        User u = c.requireUser();
        HitchRoute r = ownRoute(c, u);
        Double count = c.dbl("count");
        Double page = c.dbl("page");
        List<HitchTrip> matches = matching(r);
        int size = count == null || count < 1 ? matches.size() : count.intValue();
        int from = page == null || page < 1 ? 0 : (page.intValue() - 1) * size;
        List<Object> bookings = new ArrayList<>();
        for (int i = from; i < matches.size() && i < from + size; i++) {
            Map<String, Object> candidate = new LinkedHashMap<>();
            candidate.put("booking", hitchTripJson(matches.get(i)));
            bookings.add(candidate);
        }
        List<HitchTrip> taken = takenOn(r);
        int passengers = 0;
        List<String> photos = new ArrayList<>();
        for (HitchTrip t : taken) {
            passengers += t.passengerCount;
            String avatar = hitchProfile(users.get(t.passengerId)).avatar;
            if (avatar != null) {
                photos.add(avatar);
            }
        }
        Map<String, Object> accepted = new LinkedHashMap<>();
        accepted.put("bookingsNum", taken.size());
        accepted.put("paxNum", passengers);
        accepted.put("maxNum", r.seats);
        accepted.put("paxPhoto", photos);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("accepted", accepted);
        body.put("bookings", bookings);
        return body;
    }

    /** How many passengers wait near the driver, how many match the driver's routes, and the next route. */
    private Object hitchNearInfo(Call c) {
        User u = c.requireUser();
        double lat = c.needDbl("lat"), lng = c.needDbl("lon");
        String taxiTypeId = c.need("taxiTypeID");
        int nearest = 0;
        for (HitchTrip t : hitchTrips.values()) {
            if ("WAITING".equals(t.state) && taxiTypeId.equals(t.taxiTypeId) && !u.id.equals(t.passengerId)
                    && km(lat, lng, t.pickUp.lat, t.pickUp.lng) <= HITCH_NEARBY_KM) {
                nearest++;
            }
        }
        int matched = 0, routeCount = 0;
        HitchRoute next = null;
        for (HitchRoute r : hitchRoutes.values()) {
            if (r.driverId.equals(u.id) && "VALID".equals(r.state) && r.taxiTypeId.equals(taxiTypeId)) {
                routeCount++;
                int m = matching(r).size();
                matched += m;
                if (m > 0 && (next == null || r.startTime < next.startTime)) {
                    next = r;
                }
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("nearestCount", nearest);
        body.put("matchedCount", matched);
        body.put("routeCount", routeCount);
        body.put("route", next == null ? null : hitchRouteJson(next));
        return body;
    }

    // -------- taking a passenger and running the trip

    /** The driver offers to take a waiting passenger, on one of the driver's routes or on the go. */
    private Object hitchGrabBooking(Call c) {
        User u = c.requireUser();
        HitchProfile p = hitchProfile(u);
        if (!p.driver) {
            throw hitchFail(403, null, "Sign up as a hitch driver first");
        }
        if ("rejected".equals(p.licenseAuth) || "rejected".equals(p.vehicleAuth)) {
            throw hitchFail(403, "404", "Your driver documents were rejected");
        }
        if (!"normal".equals(p.licenseAuth) || !"normal".equals(p.vehicleAuth)) {
            throw hitchFail(403, null, "Your driver documents are not approved yet");
        }
        HitchTrip t = hitchTrips.get(c.path("code"));
        if (t == null || t.passengerId.equals(u.id)) {
            throw hitchFail(404, null, "No such booking");
        }
        if (t.state.startsWith("CANCELLED") || "UNALLOCATED".equals(t.state)) {
            throw hitchFail(400, "402", "The passenger cancelled this booking");
        }
        if (!"WAITING".equals(t.state)) {
            throw hitchFail(400, "401", "Another driver took this booking");
        }
        if (!t.taxiTypeId.equals(p.driverTaxiTypeId)) {
            throw hitchFail(400, null, "This booking is for another service");
        }
        Double planId = c.dbl("planID");
        if (planId != null && planId > 0) {
            HitchRoute r = hitchRoutes.get(planId.intValue());
            if (r == null || !r.driverId.equals(u.id) || !"VALID".equals(r.state)) {
                throw hitchFail(404, null, "No such route");
            }
            int passengers = t.passengerCount;
            for (HitchTrip other : takenOn(r)) {
                passengers += other.passengerCount;
            }
            if (passengers > r.seats) {
                throw hitchFail(400, null, "Not enough seats left on this route");
            }
            t.planId = r.id;
        }
        t.driverId = u.id;
        Double lat = c.dbl("driverLat"), lng = c.dbl("driverLon");
        boolean located = lat != null && lng != null && (lat != 0 || lng != 0);
        t.driverLat = located ? lat : t.pickUp.lat;
        t.driverLng = located ? lng : t.pickUp.lng;
        t.state = "PICKING_UP";
        return hitchTripJson(t);
    }

    /** How long the passenger has been on hitch and how many rides the passenger has made. */
    private Object hitchPassengerProfile(Call c) {
        User u = c.requireUser();
        HitchTrip t = hitchTrips.get(c.path("code"));
        if (t == null || !(u.id.equals(t.driverId) || "WAITING".equals(t.state) && hitchProfile(u).driver)) {
            throw hitchFail(404, null, "No such booking");
        }
        int rides = 0;
        for (HitchTrip other : hitchTrips.values()) {
            if (other.passengerId.equals(t.passengerId)
                    && ("PAYING".equals(other.state) || "COMPLETED".equals(other.state))) {
                rides++;
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("completedRides", rides);
        body.put("regTime", hitchProfile(users.get(t.passengerId)).joinTime);
        return body;
    }

    /** The driver is at the pick-up: the trip stays PICKING_UP, the driver where the passenger is. */
    private Object hitchImHere(Call c) {
        HitchTrip t = drivenTrip(c, "PICKING_UP");
        driverAt(c, t);
        return hitchTripJson(t);
    }

    private Object hitchPickUp(Call c) {
        HitchTrip t = drivenTrip(c, "PICKING_UP");
        driverAt(c, t);
        t.state = "DROPPING_OFF";
        return hitchTripJson(t);
    }

    /** The trip is over: the driver earns the fare into the hitch wallet. */
    private Object hitchDropOff(Call c) {
        HitchTrip t = drivenTrip(c, "DROPPING_OFF");
        driverAt(c, t);
        t.state = "COMPLETED";
        journal(t.driverId, "EarnFromBooking", t.fare);
        return hitchTripJson(t);
    }

    /** The driver app's location while it drives: the driver's trips under way move with it. */
    private Object hitchUserTracking(Call c) {
        User u = c.requireUser();
        double lat = c.needDbl("lat"), lng = c.needDbl("lon");
        for (HitchTrip t : hitchTrips.values()) {
            if (u.id.equals(t.driverId) && ("PICKING_UP".equals(t.state) || "DROPPING_OFF".equals(t.state))) {
                t.driverLat = lat;
                t.driverLng = lng;
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("frequency", HITCH_TRACKING_SECONDS);
        return body;
    }

    /** The code a driver invites other drivers with, and the link to share it. */
    private Object hitchReferralCode(Call c) {
        User u = c.requireUser();
        c.need("taxiTypeID");
        if (!hitchProfile(u).driver) {
            throw hitchFail(403, null, "Sign up as a hitch driver first");
        }
        String code = hitchReferralOf(u);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("prompt", "Invite a driver with code " + code);
        body.put("link", getBaseUrl() + "hitch/invite/" + code);
        return body;
    }

    // -------- the driver's account

    private Object hitchUpdateAvatar(Call c) {
        User u = c.requireUser();
        String avatar = c.need("avatar");
        HitchProfile p = hitchProfile(u);
        p.avatar = hitchFileUrl(u, avatar);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("avatar", p.avatar);
        return body;
    }

    /** A changed vehicle goes back to review. */
    private Object hitchUpdateVehicle(Call c) {
        User u = c.requireUser();
        HitchProfile p = hitchProfile(u);
        String taxiTypeId = c.need("taxiTypeID");
        if (!p.driver || !taxiTypeId.equals(p.driverTaxiTypeId)) {
            throw hitchFail(403, null, "Sign up as a hitch driver first");
        }
        String plate = c.need("plateNumber").trim().toUpperCase(Locale.ENGLISH);
        if (!plate.matches("[A-Z0-9 ]+")) {
            throw hitchFail(400, null, "A plate number has letters and digits only");
        }
        String photo = c.param("vehicleImg");
        if (!isEmpty(photo)) {
            p.vehicleAvatar = hitchFileUrl(u, photo);
        }
        if (!isEmpty(c.param("make"))) {
            p.vehicleMake = c.param("make");
        }
        if (!isEmpty(c.param("model"))) {
            p.vehicleModel = c.param("model");
        }
        p.vehiclePlate = plate;
        p.vehicleAuth = "pending";
        return null;
    }

    /** The balance, the journal newest first (after an id, for the next page) and the least cash-out. */
    private Object hitchWallet(Call c) {
        User u = c.requireUser();
        Country country = hitchCountry(c.need("taxiTypeID"));
        Double after = c.dbl("after");
        List<HitchJournal> lines = hitchJournals.containsKey(u.id) ? hitchJournals.get(u.id) : new ArrayList<>();
        List<Object> journals = new ArrayList<>();
        for (int i = lines.size() - 1; i >= 0; i--) {
            HitchJournal j = lines.get(i);
            if (after == null || after <= 0 || j.id < after) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("id", j.id);
                line.put("type", j.type);
                line.put("amount", j.amount);
                line.put("currency", country == null ? "" : country.currencySymbol);
                line.put("time", j.time);
                journals.add(line);
                if (journals.size() == 20) {
                    break;
                }
            }
        }
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("amount", hitchBalance(u.id));
        balance.put("currency", country == null ? "" : country.currencySymbol);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("balance", balance);
        body.put("journals", journals);
        body.put("minCashOut", HITCH_MIN_CASH_OUT);
        return body;
    }

    /** The account must name a bank of the list, its holder, and a number of 6 to 20 digits. */
    private Object hitchVerifyBank(Call c) {
        User u = c.requireUser();
        c.need("taxiTypeID");
        String bankId = c.need("bankID");
        String account = c.need("bankAccount").trim();
        String number = c.need("bankNumber").replace(" ", "").replace("-", "");
        if (!number.matches("[0-9]{6,20}")) {
            throw hitchFail(400, null, "An account number has 6 to 20 digits");
        }
        HitchBank bank = new HitchBank();
        bank.bankId = bankId;
        bank.account = account;
        bank.number = number;
        hitchBanks.put(u.id, bank);
        hitchProfile(u).bankAuth = "normal";
        return null;
    }

    private Object hitchBankInfo(Call c) {
        User u = c.requireUser();
        c.need("taxiTypeID");
        HitchBank bank = hitchBanks.get(u.id);
        if (bank == null) {
            throw hitchFail(404, null, "No bank account yet");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", bank.bankId);
        body.put("name", bank.account);
        body.put("account", bank.account);
        body.put("number", bank.number);
        return body;
    }

    /** A cash-out request to the driver's bank: it is recorded, and paid out later by the bank. */
    private Object hitchCashOut(Call c) {
        User u = c.requireUser();
        c.need("taxiTypeID");
        double amount = c.needDbl("amount");
        if (hitchBanks.get(u.id) == null) {
            throw hitchFail(400, null, "Add a bank account first");
        }
        if (amount < HITCH_MIN_CASH_OUT) {
            throw hitchFail(400, null, "Cash out at least " + HITCH_MIN_CASH_OUT);
        }
        if (amount > hitchBalance(u.id) + 1e-9) {
            throw hitchFail(400, null, "The amount is more than your balance");
        }
        journal(u.id, "CashOutRequest", -amount);
        return null;
    }

    // -------- driver helpers

    private User sessionUser(String sessionToken) {
        User u = users.get(sessions.get(sessionToken));
        if (u == null) {
            throw new IllegalArgumentException("no such session");
        }
        return u;
    }

    private String hitchReferralOf(User u) {
        for (Map.Entry<String, String> e : hitchReferrals.entrySet()) {
            if (e.getValue().equals(u.id)) {
                return e.getKey();
            }
        }
        String code = "HD" + u.id.replaceAll("[^0-9]", "") + randomHex(2).toUpperCase(Locale.ENGLISH);
        hitchReferrals.put(code, u.id);
        return code;
    }

    /** A file the user stored, by its path in the store. */
    private HitchUpload hitchStoredFile(User u, String filePath) {
        for (HitchUpload upload : hitchUploads.values()) {
            if (upload.filePath.equals(filePath) && upload.userId.equals(u.id)) {
                if (!upload.stored) {
                    throw hitchFail(400, null, filePath + " was not uploaded");
                }
                return upload;
            }
        }
        throw hitchFail(400, null, "No such file: " + filePath);
    }

    /** Where the app can load a stored file from. */
    private String hitchFileUrl(User u, String filePath) {
        return getBaseUrl() + "hitch-store/" + hitchStoredFile(u, filePath).filePath;
    }

    private void readRoute(Call c, User u, HitchRoute r) {
        HitchProfile p = hitchProfile(u);
        String taxiTypeId = c.need("taxiTypeID");
        // the route screen sends its service type (CAR, BIKE): the driver's service of that type
        if (p.driver && taxiTypeId.equals(hitchServiceType(p.driverTaxiTypeId))) {
            taxiTypeId = p.driverTaxiTypeId;
        }
        if (!p.driver || !taxiTypeId.equals(p.driverTaxiTypeId)) {
            throw hitchFail(400, "403", "You do not drive for this hitch service");
        }
        if ("rejected".equals(p.licenseAuth) || "rejected".equals(p.vehicleAuth)) {
            throw hitchFail(403, "404", "Your driver documents were rejected");
        }
        String type = c.need("type");
        if (!"one".equals(type) && !"repeat".equals(type)) {
            throw hitchFail(400, null, "A route is one or repeat");
        }
        Double schedule = c.dbl("schedule");
        if ("repeat".equals(type) && (schedule == null || (schedule.intValue() & 0x7f) == 0)) {
            throw hitchFail(400, null, "A weekly route needs a weekday");
        }
        long startTime = (long) c.needDbl("startTime");
        long now = System.currentTimeMillis() / 1000;
        if ("one".equals(type) && startTime < now + HITCH_ADVANCE_MINUTES * 60) {
            throw hitchFail(400, "406", "Start at least " + HITCH_ADVANCE_MINUTES + " minutes from now");
        }
        if (startTime > now + HITCH_PRE_BOOKING_DAYS * 24L * 3600) {
            throw hitchFail(400, "407", "Start at most " + HITCH_PRE_BOOKING_DAYS + " days from now");
        }
        Stop start = new Stop(c.param("startKeywords"), c.param("startAddress"), c.needDbl("startLat"), c.needDbl("startLon"));
        Stop end = new Stop(c.param("endKeywords"), c.param("endAddress"), c.needDbl("endLat"), c.needDbl("endLon"));
        if (km(start.lat, start.lng, end.lat, end.lng) < 0.5) {
            throw hitchFail(400, null, "The route is too short");
        }
        Double seats = c.dbl("seatNumber");
        r.seats = seats == null || seats < 1 ? 1 : seats.intValue();
        r.taxiTypeId = taxiTypeId;
        r.type = type;
        r.schedule = schedule == null ? 0 : schedule.intValue() & 0x7f;
        r.startTime = startTime;
        r.start = start;
        r.end = end;
        Double city = c.dbl("startCityID");
        r.startCityId = city == null ? 0 : city.intValue();
        city = c.dbl("endCityID");
        r.endCityId = city == null ? 0 : city.intValue();
        r.sameGender = "true".equals(c.param("sameGender"));
        r.notes = c.param("notes");
    }

    private HitchRoute ownRoute(Call c, User u) {
        HitchRoute r;
        try {
            r = hitchRoutes.get(Integer.valueOf(c.path("id")));
        } catch (NumberFormatException e) {
            r = null;
        }
        if (r == null || !r.driverId.equals(u.id)) {
            throw hitchFail(404, "404", "No such route");
        }
        return r;
    }

    /** The bookings taken on a route that are not over or cancelled. */
    private List<HitchTrip> takenOn(HitchRoute r) {
        List<HitchTrip> taken = new ArrayList<>();
        for (HitchTrip t : hitchTrips.values()) {
            if (t.planId == r.id && r.driverId.equals(t.driverId) && isHitchOpen(t.state)) {
                taken.add(t);
            }
        }
        return taken;
    }

    /** Waiting bookings of the route's service going its way at its time, nearest pick-up first. */
    private List<HitchTrip> matching(final HitchRoute r) {
        List<HitchTrip> found = new ArrayList<>();
        if (!"VALID".equals(r.state)) {
            return found;
        }
        for (HitchTrip t : hitchTrips.values()) {
            if ("WAITING".equals(t.state) && r.taxiTypeId.equals(t.taxiTypeId) && !r.driverId.equals(t.passengerId)
                    && km(r.start.lat, r.start.lng, t.pickUp.lat, t.pickUp.lng) <= HITCH_ROUTE_MATCH_KM
                    && km(r.end.lat, r.end.lng, t.dropOff.lat, t.dropOff.lng) <= HITCH_ROUTE_MATCH_KM
                    && atRouteTime(r, t.pickUpTime)) {
                found.add(t);
            }
        }
        Collections.sort(found, (a, b) -> Double.compare(km(r.start.lat, r.start.lng, a.pickUp.lat, a.pickUp.lng),
                km(r.start.lat, r.start.lng, b.pickUp.lat, b.pickUp.lng)));
        return found;
    }

    /** Once: near the route's start. Weekly: on one of its weekdays, near its time of day. */
    private boolean atRouteTime(HitchRoute r, long pickUpTime) {
        if ("one".equals(r.type)) {
            return Math.abs(pickUpTime - r.startTime) <= HITCH_ROUTE_MATCH_SECONDS;
        }
        java.util.TimeZone zone = java.util.TimeZone.getTimeZone(hitchZone(r.taxiTypeId));
        java.util.Calendar pick = java.util.Calendar.getInstance(zone);
        pick.setTimeInMillis(pickUpTime * 1000);
        java.util.Calendar start = java.util.Calendar.getInstance(zone);
        start.setTimeInMillis(r.startTime * 1000);
        int weekday = pick.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        long pickSecond = pick.get(java.util.Calendar.HOUR_OF_DAY) * 3600L + pick.get(java.util.Calendar.MINUTE) * 60L;
        long startSecond = start.get(java.util.Calendar.HOUR_OF_DAY) * 3600L + start.get(java.util.Calendar.MINUTE) * 60L;
        return (r.schedule & (1 << weekday)) != 0 && Math.abs(pickSecond - startSecond) <= HITCH_ROUTE_MATCH_SECONDS;
    }

    private static String hitchZone(String taxiTypeId) {
        Country c = hitchCountry(taxiTypeId);
        String iso = c == null ? "SG" : c.iso;
        switch (iso) {
            case "ID": case "TH": case "VN":
                return "GMT+07:00";
            case "MM":
                return "GMT+06:30";
            default:
                return "GMT+08:00";
        }
    }

    /** A trip the caller drives, in the state the step needs. */
    private HitchTrip drivenTrip(Call c, String state) {
        User u = c.requireUser();
        HitchTrip t = hitchTrips.get(c.path("code"));
        if (t == null || !u.id.equals(t.driverId)) {
            throw hitchFail(404, null, "No such booking");
        }
        if (t.state.startsWith("CANCELLED")) {
            throw hitchFail(400, null, "The passenger cancelled this trip");
        }
        if (!state.equals(t.state)) {
            throw hitchFail(400, null, "This trip is " + t.state.toLowerCase(Locale.ENGLISH));
        }
        return t;
    }

    private static void driverAt(Call c, HitchTrip t) {
        Double lat = c.dbl("lat"), lng = c.dbl("lon");
        if (lat != null && lng != null && (lat != 0 || lng != 0)) {
            t.driverLat = lat;
            t.driverLng = lng;
        }
    }

    private void journal(String userId, String type, double amount) {
        HitchJournal j = new HitchJournal();
        j.id = nextHitchJournalId++;
        j.type = type;
        j.amount = amount;
        j.time = System.currentTimeMillis() / 1000;
        List<HitchJournal> lines = hitchJournals.get(userId);
        if (lines == null) {
            lines = new ArrayList<>();
            hitchJournals.put(userId, lines);
        }
        lines.add(j);
    }

    private double hitchBalance(String userId) {
        double balance = 0;
        List<HitchJournal> lines = hitchJournals.get(userId);
        if (lines != null) {
            for (HitchJournal j : lines) {
                balance += j.amount;
            }
        }
        return Math.round(balance * 100) / 100.0;
    }

    /** A route in the app's HitchPlan form. */
    private Map<String, Object> hitchRouteJson(HitchRoute r) {
        User driver = users.get(r.driverId);
        HitchProfile p = hitchProfile(driver);
        // the app reads startHour/startMin/startSec as a GMT time of day
        java.util.Calendar start = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
        start.setTimeInMillis(r.startTime * 1000);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", r.id);
        b.put("driverId", Integer.parseInt("0" + driver.id.replaceAll("[^0-9]", "")));
        b.put("driverPhoneNumber", "+" + driver.phone);
        b.put("driverName", driver.name);
        b.put("driverRating", p.ratingCount == 0 ? 0 : (double) p.ratingSum / p.ratingCount);
        b.put("driverAvatar", p.avatar);
        b.put("driverPlateNumber", p.vehiclePlate);
        b.put("startHour", start.get(java.util.Calendar.HOUR_OF_DAY));
        b.put("startMin", start.get(java.util.Calendar.MINUTE));
        b.put("startSec", start.get(java.util.Calendar.SECOND));
        b.put("state", r.state);
        b.put("startCityID", r.startCityId);
        b.put("startKeywords", r.start.keywords);
        b.put("startLatitude", r.start.lat);
        b.put("startLongitude", r.start.lng);
        b.put("startAddress", r.start.address);
        b.put("endCityID", r.endCityId);
        b.put("endKeywords", r.end.keywords);
        b.put("endAddress", r.end.address);
        b.put("endLatitude", r.end.lat);
        b.put("endLongitude", r.end.lng);
        b.put("schedule", r.schedule);
        b.put("seatNum", r.seats);
        b.put("sameGender", r.sameGender);
        b.put("type", r.type);
        b.put("startTime", r.startTime);
        b.put("intercity", false);
        List<HitchTrip> matches = matching(r);
        b.put("matchedBookingsNum", String.valueOf(matches.size()));
        List<String> photos = new ArrayList<>();
        for (HitchTrip t : matches) {
            String avatar = hitchProfile(users.get(t.passengerId)).avatar;
            if (avatar != null) {
                photos.add(avatar);
            }
        }
        b.put("matchedPaxPhotos", photos);
        return b;
    }

    // ------------------------------------------------------------------ support: help lines,
    // the attention host's inbox (unread counts, the inbox page), push registration

    /** A message of the attention host's inbox, on the channels (bits) it was sent to. */
    private static final class InboxMessage {
        final int id, channels;
        final String userId, title, text;
        boolean read;

        InboxMessage(int id, String userId, int channels, String title, String text) {
            this.id = id; this.userId = userId; this.channels = channels; this.title = title; this.text = text;
        }
    }

    private final List<InboxMessage> inbox = new ArrayList<>();
    private int nextInboxId = 1;

    private void supportRoutes() {
        on("GET", "api/passenger/v2/inbox/messages/count", this::inboxMessageCount);
        on("GET", "passenger/passenger.html", this::inboxPage);
        // the help lines of each country, handed out with the app features (Android.SupportCall)
        JsonArray countries = new JsonArray();
        for (Country country : COUNTRIES) {
            JsonObject city = new JsonObject();
            city.addProperty(country.city, supportNumber(country));
            JsonArray cities = new JsonArray();
            cities.add(city);
            // no flag picture: this server has none to hand out
            JsonObject line = new JsonObject();
            line.add("cities", cities);
            JsonObject entry = new JsonObject();
            entry.add(country.iso, line);
            countries.add(entry);
        }
        JsonObject supportCall = new JsonObject();
        supportCall.add("enabledCountries", countries);
        appFeatures.getAsJsonObject("Android").add("SupportCall", supportCall);
    }

    /**
     * Unread messages of the signed-in user on the asked channels. The attention host takes the
     * session as "Authorization: GM 1:<session>" (the passenger host's header works too).
     */
    private Object inboxMessageCount(Call c) {
        User u = c.user();
        String auth = c.header("Authorization");
        if (u == null && auth != null && auth.startsWith("GM 1:")) {
            u = users.get(sessions.get(auth.substring("GM 1:".length())));
        }
        if (u == null) {
            throw fail(401, "Authorization", "unauthorized", "Sign in first");
        }
        int channel;
        try {
            channel = Integer.parseInt(c.need("channel"));
        } catch (NumberFormatException e) {
            throw fail(400, "channel", "invalid_parameters", "channel is not a number");
        }
        int unread = 0;
        for (InboxMessage m : inbox) {
            if (m.userId.equals(u.id) && !m.read && (m.channels & channel) != 0) {
                unread++;
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("unreadMessages", unread);
        return body;
    }

    /**
     * The attention host's inbox page, which the app's web inbox opens (auth_token: the session;
     * view: the channels): the user's messages on those channels, newest first. The user has read
     * them once the page is served, so they no longer count as unread.
     */
    private Object inboxPage(Call c) {
        User u = c.user();
        if (u == null && c.param("auth_token") != null) {
            u = users.get(sessions.get(c.param("auth_token")));
        }
        if (u == null) {
            throw fail(401, "auth_token", "unauthorized", "Sign in first");
        }
        Double channels = c.dbl("view");
        int view = channels == null ? -1 : channels.intValue();
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Inbox</title></head><body>");
        for (int i = inbox.size() - 1; i >= 0; i--) {
            InboxMessage m = inbox.get(i);
            if (m.userId.equals(u.id) && (m.channels & view) != 0) {
                page.append("<article><h2>").append(html(m.title)).append("</h2><p>").append(html(m.text)).append("</p></article>");
                m.read = true;
            }
        }
        if (page.indexOf("<article>") < 0) {
            page.append("<p>No messages yet.</p>");
        }
        Reply reply = reply(200, page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        reply.headers.put("Content-Type", "text/html; charset=utf-8");
        return reply;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The attention host sends a message to the holder of a session; returns its id. */
    public synchronized int sendInboxMessage(String sessionToken, int channels, String title, String text) {
        User u = users.get(sessions.get(sessionToken));
        if (u == null) {
            throw new IllegalArgumentException("no such session");
        }
        InboxMessage m = new InboxMessage(nextInboxId++, u.id, channels, title, text);
        inbox.add(m);
        return m.id;
    }

    /** The user opens a message on the attention host's inbox page. */
    public synchronized void readInboxMessage(int id) {
        for (InboxMessage m : inbox) {
            if (m.id == id) {
                m.read = true;
                return;
            }
        }
        throw new IllegalArgumentException("no inbox message " + id);
    }

    /** The push token the app last registered for the holder of a session, or null. */
    public synchronized String getDeviceToken(String sessionToken) {
        User u = users.get(sessions.get(sessionToken));
        return u == null ? null : u.deviceToken;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method; this.parts = parts; this.handler = handler;
        }
    }

    /** An answer with a status other than 200 (a handler returns it as is). */
    static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, Object body) {
            this.status = status; this.body = body;
        }
    }

    /** Thrown by a handler to answer an error. */
    static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(String.valueOf(reply.status));
            this.reply = reply;
        }
    }

    static Reply reply(int status, Object body) {
        return new Reply(status, body);
    }

    /** An error in the app's error-body form (DefaultResponse / ResponseErrorEntity, plus "reason"). */
    static Failure fail(int status, String property, String reason, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("httpStatus", status);
        body.put("property", property);
        body.put("message", message);
        body.put("developerMessage", message);
        body.put("code", String.valueOf(status));
        body.put("reason", reason);
        return new Failure(new Reply(status, body));
    }

    /** The v3 rides' refusal: 409 with the reason the app switches on. */
    static Failure conflict(String reason, String message) {
        return fail(409, null, reason, message);
    }

    /** One request: its path parameters, query, form or JSON body, headers and session. */
    final class Call {
        final String method;
        final Map<String, String> pathParams = new HashMap<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final Headers headers;

        Call(String method, Map<String, String> query, Map<String, String> form, String body, Headers headers) {
            this.method = method; this.query = query; this.form = form; this.body = body; this.headers = headers;
        }

        String path(String name) {
            return pathParams.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** A form field, else a query parameter, or null. */
        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String need(String name) {
            String v = param(name);
            if (isEmpty(v)) {
                throw fail(400, name, "invalid_parameters", name + " is missing");
            }
            return v;
        }

        Double dbl(String name) {
            String v = param(name);
            if (isEmpty(v)) {
                return null;
            }
            try {
                return Double.valueOf(v);
            } catch (NumberFormatException e) {
                throw fail(400, name, "invalid_parameters", name + " is not a number");
            }
        }

        double needDbl(String name) {
            need(name);
            return dbl(name);
        }

        Float flt(String name) {
            Double d = dbl(name);
            return d == null ? null : d.floatValue();
        }

        JsonObject json() {
            try {
                JsonElement e = new JsonParser().parse(body);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                // answered below
            }
            throw fail(400, null, "invalid_parameters", "The body is not a JSON object");
        }

        /** The user of the session the request carries, or null. */
        User user() {
            String token = header(SESSION_HEADER);
            return token == null ? null : users.get(sessions.get(token));
        }

        User requireUser() {
            User u = user();
            if (u == null) {
                throw fail(401, SESSION_HEADER, "unauthorized", "Sign in first");
            }
            return u;
        }
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, split(path), handler));
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ENGLISH);
            String[] parts = split(ex.getRequestURI().getRawPath());
            for (int i = 0; i < parts.length; i++) {
                parts[i] = decode(parts[i].replace("+", "%2B"));
            }
            String body = new String(readBody(ex), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(body) : new HashMap<String, String>();
            Call call = new Call(method, parseForm(ex.getRequestURI().getRawQuery()), form, body, ex.getRequestHeaders());
            synchronized (this) {
                requestLog.add(method + " /" + String.join("/", parts));
                reply = dispatch(call, parts);
            }
        } catch (Failure f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(500, null, "server_error", String.valueOf(e)).reply;
        }
        byte[] out = reply.body == null ? new byte[0] : reply.body instanceof byte[] ? (byte[]) reply.body
                : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        if (reply.body != null) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Reply dispatch(Call call, String[] parts) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route.parts, parts)) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(call.method)) {
                continue;
            }
            call.pathParams.clear();
            for (int i = 0; i < parts.length; i++) {
                if (route.parts[i].startsWith("{")) {
                    call.pathParams.put(route.parts[i].substring(1, route.parts[i].length() - 1), parts[i]);
                }
            }
            try {
                Object answer = route.handler.handle(call);
                if (answer instanceof Reply) {
                    return (Reply) answer;
                }
                return answer == null ? new Reply(204, null) : new Reply(200, answer);
            } catch (Failure f) {
                return f.reply;
            }
        }
        String what = call.method + " /" + String.join("/", parts);
        if (pathKnown) {
            return fail(405, null, "method_not_allowed", what + " is not answered").reply;
        }
        System.err.println("Stand-in backend: no endpoint for " + what);
        return fail(404, null, "not_found", "No stand-in endpoint for " + what).reply;
    }

    /** Whether a route's parts match the request's; a {name} part matches any one segment. */
    private boolean matches(String[] route, String[] parts) {
        if (route.length != parts.length) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            if (!route[i].startsWith("{") && !route[i].equals(parts[i])) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        // The app may mark requests "Content-Encoding: gzip"; the body is read as gzip only if it is.
        if (raw.length > 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) {
            return readAll(new GZIPInputStream(new ByteArrayInputStream(raw)));
        }
        return raw;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!map.containsKey(key)) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }


    // ------------------------------------------------------------------ trip: after booking. The
    // v2 tracking calls (ETA, driver position), the passenger's location during the ride, the
    // expense tag, cancellation tiers and reasons, feedback on a cancelled ride, completing and
    // rating a trip, and pairing with a street-hailed driver by the code on the driver's phone.

    /** What the trip screens send about a booking, kept beside the booking. */
    private static final class TripRecord {
        final List<double[]> passengerLocations = new ArrayList<>();
        final List<Integer> feedbackReasons = new ArrayList<>();
        String feedbackComment, feedbackType, ratingFeedback;
        final List<String> ratingChoices = new ArrayList<>();
        Float rating;
        boolean completedByPassenger;
    }

    /** Cancel reasons the server offers (id, answer). */
    private static final String[][] CANCEL_REASONS = {
            {"1", "Driver asked me to cancel"}, {"2", "Driver is too far away"},
            {"3", "I changed my plans"}, {"4", "I booked by mistake"}, {"5", "Waited too long"}};

    /** Improvement answers offered after a low rating (id, answer), for rides and for food. */
    private static final String[][] IMPROVEMENTS = {
            {"101", "Driving"}, {"102", "Route"}, {"103", "Car condition"}, {"104", "Attitude"}};
    private static final String[][] FOOD_IMPROVEMENTS = {
            {"201", "Food quality"}, {"202", "Delivery time"}, {"203", "Packaging"}, {"204", "Rider attitude"}};

    /** Cancellations of bookings made within this time count towards a tier. */
    private static final long TIER_WINDOW_MILLIS = 7L * 24 * 3600 * 1000;

    private final Map<String, TripRecord> tripRecords = new HashMap<>();

    private void tripRoutes() {
        on("GET", "api/passenger/v2/bookings/eta", this::bookingEta);
        on("GET", "api/passenger/v2/bookings/trackdriver", this::trackDriver);
        on("GET", "api/passenger/v2/bookings/locatedrivers", this::locateDrivers);
        on("POST", "api/passenger/v2/bookings/locationupdate", this::passengerLocation);
        on("PUT", "api/passenger/v2/bookings/edit_tags", this::editBookingTag);
        on("GET", "api/passenger/v2/profiles/cancellationtiers", this::cancellationTiers);
        on("GET", "api/passenger/v2/mcq/cancelreason", this::cancelReasons);
        on("POST", "api/passenger/v3/rides/{code}/feedback", this::rideFeedback);
        on("POST", "api/passenger/v2/bookings/complete/", this::completeBooking);
        on("GET", "api/passenger/v2/mcq/improvement", this::improvementChoices);
        on("GET", "api/passenger/v2/mcq/grabfood_improvement", this::foodImprovementChoices);
        on("POST", "api/passenger/v2/bookings/ratedriver", this::rateDriver);
        on("GET", "api/passenger/v3/pairing-driver", this::pairingDriver);
    }

    /** The code a fleet driver's phone shows for street-hail pairing: the last four digits of its number. */
    public synchronized String getPairingCode(String driverName) {
        for (Driver d : fleet) {
            if (d.name.equals(driverName)) {
                return pairingCode(d);
            }
        }
        throw new IllegalArgumentException("no driver " + driverName);
    }

    /** The passenger locations sent for a booking, oldest first, as {latitude, longitude}. */
    public synchronized List<double[]> getPassengerLocations(String code) {
        TripRecord t = tripRecords.get(code);
        return t == null ? new ArrayList<double[]>() : new ArrayList<>(t.passengerLocations);
    }

    /** The rating the passenger gave a booking, or null. */
    public synchronized Float getRating(String code) {
        TripRecord t = tripRecords.get(code);
        return t == null ? null : t.rating;
    }

    /** The cancel reasons (ids) the passenger gave a booking, through cancel or feedback. */
    public synchronized List<Integer> getCancelReasons(String code) {
        List<Integer> all = new ArrayList<>(ride(code).cancelReasons);
        TripRecord t = tripRecords.get(code);
        if (t != null) {
            all.addAll(t.feedbackReasons);
        }
        return all;
    }

    private static String pairingCode(Driver d) {
        String digits = digits(d.phone);
        return digits.substring(digits.length() - 4);
    }

    private TripRecord record(Ride r) {
        TripRecord t = tripRecords.get(r.code);
        if (t == null) {
            t = new TripRecord();
            tripRecords.put(r.code, t);
        }
        return t;
    }

    /** The caller's own booking named by the bookingId parameter. */
    private Ride ownBooking(Call c) {
        User u = c.requireUser();
        Ride r = rides.get(c.need("bookingId"));
        if (r == null || !r.userId.equals(u.id)) {
            throw fail(404, "bookingId", "not_found", "No such booking");
        }
        return r;
    }

    /** A ride created with a street-hail driver key is the paired driver's at once. */
    private void pairWithHailedDriver(Ride r, String driverKey) {
        if (isEmpty(driverKey)) {
            return;
        }
        for (Driver d : fleet) {
            if (pairingCode(d).equals(driverKey) && !busy(d)) {
                Stop pickUp = r.itinerary.get(0);
                r.driver = d;
                r.driverLat = pickUp.lat;
                r.driverLng = pickUp.lng;
                r.state = "PICKING_UP";
                return;
            }
        }
    }

    /** Minutes for the driver to reach the next stop, at 30 km/h over the straight line. */
    private static int etaMinutes(Ride r) {
        boolean onBoard = "DROPPING_OFF".equals(r.state);
        Stop target = onBoard ? r.itinerary.get(r.itinerary.size() - 1) : r.itinerary.get(0);
        return (int) Math.ceil(km(r.driverLat, r.driverLng, target.lat, target.lng) / 30.0 * 60);
    }

    private Object bookingEta(Call c) {
        Ride r = ownBooking(c);
        if (r.driver == null || !ALLOCATED.contains(r.state)) {
            throw fail(404, "bookingId", "not_found", "No driver is on the way");
        }
        Map<String, Object> body = ok();
        body.put("etaInMinute", etaMinutes(r));
        return body;
    }

    /** The driver state the v2 screens read for the booking's state. */
    private static String driverState(String rideState) {
        switch (rideState) {
            case "PICKING_UP":
                return "PICKING_UP";
            case "DROPPING_OFF":
                return "DROPPING_OFF";
            case "COMPLETED":
            case "COMPLETED_CUSTOMER":
                return "COMPLETED";
            case "CANCELLED_DRIVER":
                return "DRIVER_ABORT";
            case "CANCELLED_PASSENGER":
            case "CANCELLED_OPERATOR":
                return "CANCELLED_ACK";
            case "ADVANCE_AWARDED":
                return "ADVANCE_AWARDED";
            default:
                return ALLOCATED.contains(rideState) ? "AWARDED" : "BROADCAST";
        }
    }

    private Map<String, Object> driverJson(Ride r, Driver d, double lat, double lng, String state) {
        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("id", "drv-" + digits(d.phone));
        driver.put("name", d.name);
        driver.put("imageUrl", getBaseUrl() + "drivers/" + d.plate + ".png");
        driver.put("personalPhoneNumber", d.phone);
        driver.put("fleetName", d.fleet);
        driver.put("vehiclePlateNumber", d.plate);
        driver.put("vehicleModel", d.model);
        driver.put("taxiTypeId", String.valueOf(r.serviceId));
        driver.put("latitude", lat);
        driver.put("longitude", lng);
        driver.put("rating", d.rating);
        driver.put("state", state);
        return driver;
    }

    private Object trackDriver(Call c) {
        Ride r = ownBooking(c);
        Map<String, Object> body = ok();
        if (r.driver != null) {
            body.put("driver", driverJson(r, r.driver, r.driverLat, r.driverLng, driverState(r.state)));
        }
        return body;
    }

    /** While a booking looks for a driver, the free drivers it was offered to; then its driver. */
    private Object locateDrivers(Call c) {
        Ride r = ownBooking(c);
        Map<String, Object> body = bookingJson(r);
        body.putAll(ok());
        List<Map<String, Object>> drivers = new ArrayList<>();
        Stop pickUp = r.itinerary.get(0);
        if (r.driver != null) {
            drivers.add(driverJson(r, r.driver, r.driverLat, r.driverLng, driverState(r.state)));
        } else if (ALLOCATING.contains(r.state)) {
            int i = 0;
            for (Driver d : fleet) {
                if (!busy(d)) {
                    i++;
                    drivers.add(driverJson(r, d, pickUp.lat + 0.002 * i, pickUp.lng + 0.002 * i, "BROADCASTED"));
                }
            }
        }
        body.put("drivers", drivers);
        return body;
    }

    /** Keeps the passenger's position; updates are wanted until the booking is over. */
    private Object passengerLocation(Call c) {
        Ride r = ownBooking(c);
        record(r).passengerLocations.add(new double[]{c.needDbl("latitude"), c.needDbl("longitude")});
        Map<String, Object> body = new LinkedHashMap<>();
        boolean going = ALLOCATING.contains(r.state) || ALLOCATED.contains(r.state);
        body.put("nextUpdate", going);
        if (going) {
            body.put("updateDelay", 15000L);
        }
        return body;
    }

    private Object editBookingTag(Call c) {
        Ride r = ownBooking(c);
        if (CANCELLED.contains(r.state)) {
            throw fail(409, "bookingId", "completed_ride", "The booking is over");
        }
        Double group = c.dbl("userGroupId");
        r.userGroupId = group == null ? 0 : group.intValue();
        r.expenseTag = c.param("expenseTag");
        r.expenseCode = c.param("expenseCode");
        r.expenseMemo = c.param("expenseMemo");
        r.sendReceiptToConcur = "true".equals(c.param("sendReceiptToConcur"));
        Map<String, Object> body = ok();
        body.put("expenseTag", r.expenseTag);
        body.put("expenseCode", r.expenseCode);
        body.put("expenseDescription", r.expenseMemo);
        body.put("userGroupId", r.userGroupId);
        body.put("concur", r.sendReceiptToConcur);
        return body;
    }

    /**
     * The caller's tier for each service where the point lies: tier 1 below two cancellations in
     * the last week, 2 below four, then 3, which costs the country's base fare.
     */
    private Object cancellationTiers(Call c) {
        User u = c.requireUser();
        Country country = cityNear(c.dbl("latitude"), c.dbl("longitude"));
        if (country == null) {
            country = country(u.countryIso);
        }
        if (country == null) {
            country = COUNTRIES.get(0);
        }
        int count = 0;
        long since = System.currentTimeMillis() - TIER_WINDOW_MILLIS;
        for (Ride r : rides.values()) {
            if (r.userId.equals(u.id) && "CANCELLED_PASSENGER".equals(r.state) && r.createdAt >= since) {
                count++;
            }
        }
        int tier = count < 2 ? 1 : count < 4 ? 2 : 3;
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (Service sv : SERVICES) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("taxiTypeID", sv.id);
            t.put("tier", tier);
            t.put("cancelCount", count);
            t.put("fee", tier == 3 ? (float) country.baseFare : 0f);
            t.put("currencyCode", country.currencyCode);
            t.put("currencySymbol", country.currencySymbol);
            tiers.add(t);
        }
        return tiers;
    }

    private Object cancelReasons(Call c) {
        c.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] reason : CANCEL_REASONS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(reason[0]));
            m.put("icon", getBaseUrl() + "icons/cancel-" + reason[0] + ".png");
            m.put("highlightedIcon", getBaseUrl() + "icons/cancel-" + reason[0] + "-on.png");
            m.put("response", reason[1]);
            list.add(m);
        }
        return list;
    }

    /** Why a ride was cancelled, sent after the cancel itself; only for a cancelled ride. */
    private Object rideFeedback(Call c) {
        Ride r = ownRide(c);
        if (!CANCELLED.contains(r.state)) {
            throw conflict("invalid_state", "Only a cancelled ride takes cancel feedback");
        }
        JsonObject feedback = c.json().getAsJsonObject("feedback");
        if (feedback == null) {
            throw fail(400, "feedback", "invalid_parameters", "feedback is missing");
        }
        TripRecord t = record(r);
        t.feedbackType = str(feedback, "type");
        t.feedbackComment = str(feedback, "comment");
        if (feedback.has("mcqResponses") && feedback.get("mcqResponses").isJsonArray()) {
            for (JsonElement e : feedback.getAsJsonArray("mcqResponses")) {
                t.feedbackReasons.add(e.getAsInt());
            }
        }
        return new LinkedHashMap<String, Object>();
    }

    /** The passenger confirms the end of a trip the driver completed. */
    private Object completeBooking(Call c) {
        Ride r = ownBooking(c);
        if (!FINISHED.contains(r.state)) {
            throw fail(409, "bookingId", "invalid_state", "The trip is not over yet");
        }
        r.state = "COMPLETED_CUSTOMER";
        record(r).completedByPassenger = true;
        return ok();
    }

    private Object improvementChoices(Call c) {
        c.requireUser();
        return choiceList(IMPROVEMENTS);
    }

    private Object foodImprovementChoices(Call c) {
        c.requireUser();
        return choiceList(FOOD_IMPROVEMENTS);
    }

    private List<Map<String, Object>> choiceList(String[][] choices) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] choice : choices) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", choice[0]);
            m.put("response", choice[1]);
            m.put("iconUrl", getBaseUrl() + "icons/mcq-" + choice[0] + ".png");
            m.put("highlightedIconUrl", getBaseUrl() + "icons/mcq-" + choice[0] + "-on.png");
            list.add(m);
        }
        return list;
    }

    /** One to five stars for a finished trip, with the improvement choices and a comment. */
    private Object rateDriver(Call c) {
        User u = c.requireUser();
        JsonObject req = c.json();
        Ride r = rides.get(str(req, "bookingId"));
        if (r == null || !r.userId.equals(u.id)) {
            throw fail(404, "bookingId", "not_found", "No such booking");
        }
        if (!FINISHED.contains(r.state)) {
            throw fail(409, "bookingId", "invalid_state", "Only a finished trip can be rated");
        }
        float rating = req.has("rating") ? req.get("rating").getAsFloat() : 0;
        if (rating < 1 || rating > 5) {
            throw fail(400, "rating", "invalid_parameters", "The rating is 1 to 5");
        }
        TripRecord t = record(r);
        t.rating = rating;
        t.ratingFeedback = str(req, "feedback");
        t.ratingChoices.clear();
        if (req.has("mcqChoiceIds") && req.get("mcqChoiceIds").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("mcqChoiceIds")) {
                t.ratingChoices.add(e.getAsString());
            }
        }
        return ok();
    }

    /** The free driver whose phone shows this code, as the pairing screen shows him. */
    private Object pairingDriver(Call c) {
        c.requireUser();
        String key = c.need("driverKey");
        for (Driver d : fleet) {
            if (pairingCode(d).equals(key) && !busy(d)) {
                Map<String, Object> driver = new LinkedHashMap<>();
                driver.put("name", d.name);
                driver.put("imageURL", getBaseUrl() + "drivers/" + d.plate + ".png");
                driver.put("phoneNumber", d.phone);
                driver.put("rating", d.rating);
                Map<String, Object> vehicle = new LinkedHashMap<>();
                vehicle.put("plateNumber", d.plate);
                vehicle.put("model", d.model);
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("driver", driver);
                body.put("vehicle", vehicle);
                return body;
            }
        }
        throw fail(404, "driverKey", "not_found", "No driver shows this code");
    }

    // ------------------------------------------------------------------ food, history and
    // business profiles: the restaurants near a point with their menus and opening, the food
    // order (the v2 booking with a JSON body), food orders in the history, and the user's company
    // tags with their receipt e-mail, reports and Concur setting.

    /** A restaurant of the catalogue, at an offset from a country's city. */
    private static final class Restaurant {
        final String id, name, cuisine, description, hours;
        final Country country;
        final double lat, lng;
        final boolean halal;
        final int minutes;
        final String[][] menu;

        Restaurant(String id, Country country, String name, String cuisine, String description, double dLat,
                   double dLng, boolean halal, int minutes, String hours, String[][] menu) {
            this.id = id; this.country = country; this.name = name; this.cuisine = cuisine;
            this.description = description; this.lat = country.lat + dLat; this.lng = country.lng + dLng;
            this.halal = halal; this.minutes = minutes; this.hours = hours; this.menu = menu;
        }
    }

    /** Restaurants deliver this far (straight line). */
    private static final double DELIVERY_KM = 8;
    /** The list shows the restaurants this far from the delivery point. */
    private static final double NEARBY_KM = 10;

    /**
     * Each restaurant's menu: {section, dish, description, price in Singapore dollars}; other
     * countries' prices scale with their base fare.
     */
    private static final Object[][] RESTAURANTS = {
            {"Noodle House", "Chinese", "Hand-pulled noodles and dumplings", 0.004, 0.003, false, 25, "10:00 - 22:00",
                    new String[][] {{"Noodles", "Beef noodle soup", "Slow-cooked broth", "8.50"},
                            {"Noodles", "Dry chilli noodles", "", "7.00"},
                            {"Dumplings", "Pork dumplings (6)", "Steamed", "6.00"},
                            {"Drinks", "Iced lemon tea", "", "2.50"}}},
            {"Nasi Lemak Corner", "Malay", "Coconut rice with sambal", -0.005, 0.006, true, 20, "07:00 - 21:00",
                    new String[][] {{"Rice", "Nasi lemak with chicken wing", "", "6.50"},
                            {"Rice", "Nasi lemak with fried fish", "", "7.50"},
                            {"Drinks", "Teh tarik", "Pulled milk tea", "1.80"}}},
            {"Curry Leaf", "Indian", "South Indian curries and breads", 0.010, -0.008, true, 35, "11:00 - 23:00",
                    new String[][] {{"Breads", "Roti prata (2)", "With curry", "3.00"},
                            {"Curries", "Chicken masala", "", "9.00"},
                            {"Curries", "Dal", "Yellow lentils", "5.00"}}},
            {"Green Bowl", "Salads", "Salads and grain bowls", -0.020, -0.025, false, 40, "09:00 - 18:00",
                    new String[][] {{"Bowls", "Quinoa bowl", "Roast vegetables, tahini", "12.00"},
                            {"Salads", "Caesar salad", "", "10.50"}}}};

    private final List<Restaurant> restaurants = new ArrayList<>();
    /** Restaurants that have stopped taking orders (test hook or a closing). */
    private final java.util.Set<String> closedRestaurants = new java.util.HashSet<>();
    /** The bookings that are food orders. */
    private final java.util.Set<String> foodOrders = new java.util.HashSet<>();
    private int nextUserGroupId = 101;

    /** Registered first, so that a food order (JSON body) is told from a v2 booking (form). */
    private void foodRoutes() {
        for (Country country : COUNTRIES) {
            double scale = country.baseFare / 3.0;
            for (int i = 0; i < RESTAURANTS.length; i++) {
                Object[] r = RESTAURANTS[i];
                String[][] menu = (String[][]) r[8];
                String[][] priced = new String[menu.length][];
                for (int d = 0; d < menu.length; d++) {
                    double price = Double.parseDouble(menu[d][3]) * scale;
                    priced[d] = new String[] {menu[d][0], menu[d][1], menu[d][2],
                            String.format(Locale.ENGLISH, "%." + country.exponent + "f", price)};
                }
                restaurants.add(new Restaurant(country.iso + "-R" + (i + 1), country, (String) r[0], (String) r[1],
                        (String) r[2], (Double) r[3], (Double) r[4], (Boolean) r[5], (Integer) r[6], (String) r[7],
                        priced));
            }
        }
        on("GET", "api/passenger/v2/food/restaurants", this::nearbyRestaurants);
        on("GET", "api/passenger/v2/food/restaurants/{restaurantID}/menu", this::restaurantMenu);
        on("GET", "api/passenger/v2/food/restaurants/{restaurantID}/open", this::restaurantOpen);
        on("POST", "api/passenger/v2/bookings/new", this::foodOrder);
        on("PUT", "api/passenger/v2/tags/user_group/{tagId}", this::manageTag);
    }

    /** A restaurant stops (false) or starts again (true) taking orders. */
    public synchronized void setRestaurantOpen(String restaurantId, boolean open) {
        if (restaurant(restaurantId) == null) {
            throw new IllegalArgumentException("no restaurant " + restaurantId);
        }
        if (open) {
            closedRestaurants.remove(restaurantId);
        } else {
            closedRestaurants.add(restaurantId);
        }
    }

    /** The ids of the restaurants of a country, in catalogue order. */
    public synchronized List<String> getRestaurantIds(String countryIso) {
        List<String> ids = new ArrayList<>();
        for (Restaurant r : restaurants) {
            if (r.country.iso.equals(countryIso)) {
                ids.add(r.id);
            }
        }
        return ids;
    }

    /** The food order of a booking as the server got it (its delivery data), or null. */
    public synchronized String getFoodOrder(String code) {
        return foodOrders.contains(code) ? rides.get(code).deliveryData : null;
    }

    /**
     * Makes the holder of a session a member of a company: a user group (business tag) with the
     * company's name; returns its id.
     */
    public synchronized int addUserGroup(String sessionToken, String companyName) {
        User u = users.get(sessions.get(sessionToken));
        if (u == null) {
            throw new IllegalArgumentException("no such session");
        }
        Map<String, Object> group = new LinkedHashMap<>();
        int id = nextUserGroupId++;
        group.put("id", id);
        group.put("displayName", companyName);
        group.put("email", u.email);
        group.put("concurEnabled", false);
        group.put("receiveReportWeekly", false);
        group.put("receiveReportMonthly", false);
        u.userGroups.add(group);
        return id;
    }

    /** The settings the server holds for a user's company tag (its JSON fields), or null. */
    public synchronized Map<String, Object> getUserGroup(String sessionToken, int id) {
        User u = users.get(sessions.get(sessionToken));
        return u == null ? null : userGroup(u, id);
    }

    private static Map<String, Object> userGroup(User u, int id) {
        for (Map<String, Object> group : u.userGroups) {
            if (((Integer) group.get("id")) == id) {
                return group;
            }
        }
        return null;
    }

    private Restaurant restaurant(String id) {
        for (Restaurant r : restaurants) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    private Restaurant needRestaurant(Call c) {
        Restaurant r = restaurant(c.path("restaurantID"));
        if (r == null) {
            throw fail(404, "restaurantID", "not_found", "No such restaurant");
        }
        return r;
    }

    /** "latitude,longitude" as the food client sends it. */
    private static double[] latLng(Call c) {
        String[] parts = c.need("latlng").split(",");
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw fail(400, "latlng", "invalid_parameters", "latlng is not latitude,longitude");
        }
    }

    private Map<String, Object> restaurantJson(Restaurant r) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("name", r.name);
        address.put("combined_address", r.name + ", " + r.country.city);
        Map<String, Object> latlng = new LinkedHashMap<>();
        latlng.put("latitude", r.lat);
        latlng.put("longitude", r.lng);
        Map<String, Object> hours = new LinkedHashMap<>();
        hours.put("open", !closedRestaurants.contains(r.id));
        hours.put("displayed_hours", r.hours);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("photo_href", getBaseUrl() + "food/" + r.id + ".png");
        data.put("icon_href", getBaseUrl() + "food/" + r.id + "-icon.png");
        data.put("phone_number", "+" + r.country.callingCode + "6000" + r.id.substring(r.id.length() - 1));
        data.put("service_hours", hours);
        data.put("estimated_delivery_time", r.minutes);
        data.put("halal", r.halal);
        data.put("description", r.description);
        data.put("cuisine", r.cuisine);
        data.put("tax", "0.07");
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", r.id);
        json.put("address", address);
        json.put("latlng", latlng);
        json.put("restaurant_data", data);
        return json;
    }

    /**
     * The restaurants near the point, nearest first; a name keeps those whose name, cuisine or a
     * dish holds it (any case).
     */
    private Object nearbyRestaurants(Call c) {
        double[] at = latLng(c);
        String name = c.param("name");
        String needle = isEmpty(name) ? null : name.trim().toLowerCase(Locale.ENGLISH);
        List<Object[]> found = new ArrayList<>();
        for (Restaurant r : restaurants) {
            double distance = km(at[0], at[1], r.lat, r.lng);
            if (distance > NEARBY_KM || (needle != null && !matches(r, needle))) {
                continue;
            }
            found.add(new Object[] {distance, r});
        }
        Collections.sort(found, (a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] f : found) {
            list.add(restaurantJson((Restaurant) f[1]));
        }
        Map<String, Object> body = ok();
        body.put("restaurants", list);
        return body;
    }

    private static boolean matches(Restaurant r, String needle) {
        if (r.name.toLowerCase(Locale.ENGLISH).contains(needle) || r.cuisine.toLowerCase(Locale.ENGLISH).contains(needle)) {
            return true;
        }
        for (String[] dish : r.menu) {
            if (dish[1].toLowerCase(Locale.ENGLISH).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** The menu by section, in catalogue order. */
    private Object restaurantMenu(Call c) {
        Restaurant r = needRestaurant(c);
        Map<String, Map<String, Object>> sections = new LinkedHashMap<>();
        for (int d = 0; d < r.menu.length; d++) {
            String[] dish = r.menu[d];
            Map<String, Object> section = sections.get(dish[0]);
            if (section == null) {
                section = new LinkedHashMap<>();
                section.put("type", dish[0]);
                section.put("dishes", new ArrayList<Object>());
                sections.put(dish[0], section);
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", r.id + "-D" + (d + 1));
            json.put("name", dish[1]);
            json.put("description", dish[2]);
            json.put("estimated_price", dish[3]);
            json.put("currency_code", r.country.currencyCode);
            @SuppressWarnings("unchecked")
            List<Object> dishes = (List<Object>) section.get("dishes");
            dishes.add(json);
        }
        Map<String, Object> body = ok();
        body.put("menu", new ArrayList<>(sections.values()));
        return body;
    }

    /** Whether the restaurant takes an order now for delivery to the point. */
    private Object restaurantOpen(Call c) {
        Restaurant r = needRestaurant(c);
        double[] at = latLng(c);
        Map<String, Object> body = ok();
        body.put("open", !closedRestaurants.contains(r.id) && km(at[0], at[1], r.lat, r.lng) <= DELIVERY_KM);
        return body;
    }

    /**
     * A food order: the v2 booking sent as a JSON body, its delivery data naming the restaurant and
     * the dishes. A form is a plain v2 booking.
     */
    private Object foodOrder(Call c) {
        String type = c.header("Content-Type");
        if (type == null || !type.startsWith("application/json")) {
            return createBooking(c);
        }
        User u = c.requireUser();
        JsonObject req = c.json();
        JsonObject data = req.has("deliveryData") && req.get("deliveryData").isJsonObject()
                ? req.getAsJsonObject("deliveryData") : null;
        Restaurant restaurant = data == null ? null : restaurant(str(data, "restaurantID"));
        if (restaurant == null) {
            throw fail(400, "deliveryData", "invalid_parameters", "The order names no restaurant");
        }
        JsonArray manifest = data.has("manifest") && data.get("manifest").isJsonArray()
                ? data.getAsJsonArray("manifest") : new JsonArray();
        int items = 0;
        for (JsonElement e : manifest) {
            JsonObject dish = e.getAsJsonObject();
            String id = str(dish, "id");
            if (id == null || !id.startsWith(restaurant.id + "-D")) {
                throw fail(400, "deliveryData", "invalid_parameters", "A dish is not on the restaurant's menu");
            }
            items += dish.has("quantity") ? dish.get("quantity").getAsInt() : 0;
        }
        if (items <= 0) {
            throw fail(400, "deliveryData", "invalid_parameters", "The order has no dishes");
        }
        Double dropLat = req.has("dropOffLatitude") ? req.get("dropOffLatitude").getAsDouble() : null;
        Double dropLng = req.has("dropOffLongitude") ? req.get("dropOffLongitude").getAsDouble() : null;
        if (dropLat == null || dropLng == null) {
            throw fail(400, "dropOffLatitude", "invalid_parameters", "The order has no delivery address");
        }
        if (closedRestaurants.contains(restaurant.id)) {
            throw fail(409, "deliveryData", "restaurant_closed", "The restaurant is closed");
        }
        if (km(dropLat, dropLng, restaurant.lat, restaurant.lng) > DELIVERY_KM) {
            throw fail(409, "dropOffLatitude", "out_of_range", "The restaurant does not deliver there");
        }
        if (hasActiveRide(u)) {
            throw fail(409, null, "concurrent_ride", "There is a booking going on already");
        }
        Ride r = newRide(u);
        r.itinerary.add(new Stop(restaurant.name, restaurant.name + ", " + restaurant.country.city,
                restaurant.lat, restaurant.lng));
        r.itinerary.add(new Stop(str(req, "dropOffKeywords"), str(req, "dropOffAddress"), dropLat, dropLng));
        try {
            r.serviceId = Integer.parseInt(str(req, "taxiTypeId"));
        } catch (NumberFormatException e) {
            throw fail(400, "taxiTypeId", "invalid_parameters", "Unknown taxi type " + str(req, "taxiTypeId"));
        }
        r.source = str(req, "source");
        r.notes = str(req, "remarks");
        r.promo = str(req, "promotionCode");
        r.paymentTypeId = str(req, "paymentTypeId");
        r.fareLower = req.has("fareLowerBound") && !req.get("fareLowerBound").isJsonNull() ? req.get("fareLowerBound").getAsFloat() : null;
        r.fareUpper = req.has("fareUpperBound") && !req.get("fareUpperBound").isJsonNull() ? req.get("fareUpperBound").getAsFloat() : null;
        r.expenseTag = str(req, "expenseTag");
        r.expenseCode = str(req, "expenseCode");
        r.expenseMemo = str(req, "expenseMemo");
        r.userGroupId = req.has("userGroupId") ? req.get("userGroupId").getAsInt() : 0;
        r.sendReceiptToConcur = req.has("sendReceiptToConcur") && !req.get("sendReceiptToConcur").isJsonNull()
                && req.get("sendReceiptToConcur").getAsBoolean();
        r.deliveryData = data.toString();
        r.delivery = true;
        if (isCashless(r) && !paymentsPaid) {
            throw fail(402, "paymentTypeId", "declined_payment_method", "The payment method was declined");
        }
        place(r);
        foodOrders.add(r.code);
        Map<String, Object> body = ok();
        body.put("bookingId", r.code);
        body.put("code", r.code);
        return body;
    }

    /** A food order in the history and details: its delivery type. */
    private void foodJson(Ride r, Map<String, Object> b) {
        if (foodOrders.contains(r.code)) {
            b.put("deliveryType", 4);
        }
    }

    /**
     * A company tag's settings: Concur receipts, weekly and monthly reports and the receipt e-mail;
     * what the form leaves out stays as it was.
     */
    private Object manageTag(Call c) {
        User u = c.requireUser();
        Map<String, Object> group;
        try {
            group = userGroup(u, Integer.parseInt(c.path("tagId")));
        } catch (NumberFormatException e) {
            group = null;
        }
        if (group == null) {
            throw fail(404, "tagId", "not_found", "No such tag");
        }
        String email = c.param("workEmail");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail(400, "workEmail", "invalid_parameters", "The e-mail address is not valid");
        }
        if (c.param("enableConcur") != null) {
            group.put("concurEnabled", "true".equals(c.param("enableConcur")));
        }
        if (c.param("receiveReportWeekly") != null) {
            group.put("receiveReportWeekly", "true".equals(c.param("receiveReportWeekly")));
        }
        if (c.param("receiveReportMonthly") != null) {
            group.put("receiveReportMonthly", "true".equals(c.param("receiveReportMonthly")));
        }
        if (email != null) {
            group.put("email", email);
        }
        Map<String, Object> body = ok();
        body.putAll(group);
        return body;
    }
}
