// Stand-in for the AccuWeather and WAQI web APIs: a local HTTP server (the JDK's HttpServer, on the
// loopback address) answering the endpoints the app calls through
// com.core.imosys.data.network.ApiHelper, in the JSON shape the app's models read. Every answer is
// computed from the request: a small table of cities for the location look-ups (nearest one to the
// coordinates, one per client address for the IP look-up); temperature from latitude, season and
// hour; sky, rain and wind from the place key and date (the same place and hour always gets the
// same answer); sun times by the NOAA algorithm; moon age and phase from the synodic month; AQI
// from the city's size, date and sky. The app's domains are pointed at baseUrl() with
// RetrofitUrlManager.putDomain; all paths are served at the root.
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {
    /** A city: its location key, position, time zone and metro population in millions (for the AQI). */
    private record Place(String key, String name, double lat, double lng, ZoneId zone, double millions) {
        Place(String key, String name, double lat, double lng, String zone, double millions) {
            this(key, name, lat, lng, ZoneId.of(zone), millions);
        }
    }

    // The cities of the Places stand-in (stubs/.../places/widget/AutocompleteActivity.java).
    private static final Place[] PLACES = {
            new Place("10001", "Hanoi", 21.0285, 105.8542, "Asia/Ho_Chi_Minh", 8),
            new Place("10002", "Ho Chi Minh City", 10.8231, 106.6297, "Asia/Ho_Chi_Minh", 9),
            new Place("10003", "Bangkok", 13.7563, 100.5018, "Asia/Bangkok", 11),
            new Place("10004", "Singapore", 1.3521, 103.8198, "Asia/Singapore", 6),
            new Place("10005", "Tokyo", 35.6762, 139.6503, "Asia/Tokyo", 37),
            new Place("10006", "Beijing", 39.9042, 116.4074, "Asia/Shanghai", 21),
            new Place("10007", "Mumbai", 19.0760, 72.8777, "Asia/Kolkata", 21),
            new Place("10008", "Moscow", 55.7558, 37.6173, "Europe/Moscow", 13),
            new Place("10009", "Berlin", 52.5200, 13.4050, "Europe/Berlin", 4),
            new Place("10010", "Paris", 48.8566, 2.3522, "Europe/Paris", 11),
            new Place("10011", "London", 51.5074, -0.1278, "Europe/London", 9),
            new Place("10012", "Cairo", 30.0444, 31.2357, "Africa/Cairo", 21),
            new Place("10013", "New York", 40.7128, -74.0060, "America/New_York", 19),
            new Place("10014", "Los Angeles", 34.0522, -118.2437, "America/Los_Angeles", 13),
            new Place("10015", "Rio de Janeiro", -22.9068, -43.1729, "America/Sao_Paulo", 13),
            new Place("10016", "Sydney", -33.8688, 151.2093, "Australia/Sydney", 5),
    };

    // Sky classes, clearest first; the last is snow (a wet class when it is freezing).
    private static final double[] CLOUD_STEPS = {0.2, 0.4, 0.55, 0.68, 0.8, 0.88, 0.95};
    private static final int[] DAY_ICON = {1, 2, 3, 6, 7, 12, 18, 15, 22};
    private static final int[] NIGHT_ICON = {33, 34, 35, 38, 7, 40, 18, 42, 44};
    private static final String[] DAY_TEXT = {"Sunny", "Mostly sunny", "Partly sunny", "Mostly cloudy",
            "Cloudy", "Showers", "Rain", "Thunderstorms", "Snow"};
    private static final String[] NIGHT_TEXT = {"Clear", "Mostly clear", "Partly cloudy", "Mostly cloudy",
            "Cloudy", "Mostly cloudy w/ showers", "Rain", "Mostly cloudy w/ t-storms", "Mostly cloudy w/ snow"};
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final String[] MOON_PHASES = {"New", "WaxingCrescent", "First", "WaxingGibbous",
            "Full", "WaningGibbous", "Last", "WaningCrescent", "New"};
    private static final double SYNODIC_MONTH = 29.530588853;
    private static final double NEW_MOON_JD = 2451550.2597; // 2000-01-06 18:14 UTC
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private final HttpServer server;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on the loopback address; port 0 takes a free port. */
    public static WeatherServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WeatherServer weatherServer = new WeatherServer(server);
        server.createContext("/", weatherServer::handle);
        server.start();
        return weatherServer;
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        try {
            return new URI("http", null, address.getAddress().getHostAddress(), address.getPort(), null, null, null)
                    .toString();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            body = answer(exchange, path, query);
            if (body == null) {
                status = 404;
                body = error("Not found: " + path);
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            body = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = json(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for a request, or null for an unknown path or location key. */
    private Object answer(HttpExchange exchange, String path, Map<String, String> query) {
        // The apikey parameter AccuWeather needs and the token WAQI needs are never read, so every
        // request is answered, whereas the real services refuse requests without a valid key.
        if (!"GET".equals(exchange.getRequestMethod())) {
            return null;
        }
        if (path.equals("/locations/v1/cities/ipaddress")) {
            // The q parameter, which AccuWeather geolocates, is ignored; the connecting address is
            // hashed instead, so one client address always gets the same table city.
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            return location(PLACES[Math.floorMod(address.hashCode(), PLACES.length)]);
        }
        if (path.equals("/locations/v1/cities/geoposition/search")) {
            double[] point = coordinates(query.get("q"), ",");
            // Only the nearest of the sixteen table cities comes back, however far away it is,
            // whereas AccuWeather returns the locality at the given position.
            return location(nearest(point[0], point[1]));
        }
        if (path.startsWith("/feed/geo:")) {
            double[] point = coordinates(path.substring("/feed/geo:".length()).replaceAll("/$", ""), ";");
            return airQuality(nearest(point[0], point[1]));
        }
        String route = path.substring(0, path.lastIndexOf('/') + 1);
        String key = path.substring(route.length());
        Place place = Arrays.stream(PLACES).filter(p -> p.key().equals(key)).findFirst().orElse(null);
        boolean metric = "true".equals(query.get("metric"));
        if (place == null) {
            return null;
        } else if (route.equals("/currentconditions/v1/")) {
            // The details parameter is ignored, so RealFeel, humidity, dew point, wind, UV,
            // visibility and pressure are always sent; AccuWeather sends these only with
            // details=true. Basic fields AccuWeather always sends, such as
            // LocalObservationDateTime and IsDayTime, are missing here.
            return List.of(current(place));
        } else if (route.equals("/forecasts/v1/hourly/24hour/")) {
            return hourly(place, metric);
        } else if (route.equals("/forecasts/v1/daily/15day/")) {
            return obj("DailyForecasts", daily(place, metric));
        }
        return null;
    }

    private static double[] coordinates(String text, String separator) {
        String[] parts = text == null ? new String[0] : text.split(separator);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (parts.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
                return new double[]{lat, lng};
            }
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw new IllegalArgumentException("Expected latitude" + separator + "longitude, got " + text);
    }

    /** The table place with the shortest great-circle distance to the point. */
    private static Place nearest(double lat, double lng) {
        Place best = null;
        double bestAngle = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double a = Math.pow(Math.sin(Math.toRadians(place.lat() - lat) / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(place.lat()))
                    * Math.pow(Math.sin(Math.toRadians(place.lng() - lng) / 2), 2);
            double angle = 2 * Math.asin(Math.sqrt(Math.min(1, a)));
            if (angle < bestAngle) {
                bestAngle = angle;
                best = place;
            }
        }
        return best;
    }

    private static Object location(Place place) {
        // Only three fields are sent, whereas AccuWeather's location answer carries many more,
        // such as country, administrative area and time zone.
        return obj("Key", place.key(), "LocalizedName", place.name(),
                "GeoPosition", obj("Latitude", place.lat(), "Longitude", place.lng()));
    }

    private static Object current(Place place) {
        ZonedDateTime now = ZonedDateTime.now(place.zone());
        double temp = temperature(place, now);
        double cloud = cloud(place, now);
        double humidity = humidity(cloud, now);
        double wind = windSpeed(place, now, cloud);
        double elevation = sunElevation(place, now.toInstant());
        double pressure = 1013 + 24 * (0.5 - cloud) + 6 * (noise(place.key(), day(now), 3) - 0.5);
        double visibility = Math.max(1, 24 - 20 * cloud);
        double feel = realFeel(temp, humidity, wind);
        double dewPoint = dewPoint(temp, humidity);
        int sky = sky(cloud, temp);
        return obj("WeatherText", elevation > -0.833 ? DAY_TEXT[sky] : NIGHT_TEXT[sky],
                "WeatherIcon", elevation > -0.833 ? DAY_ICON[sky] : NIGHT_ICON[sky],
                "Temperature", both(temp, "C", fahrenheit(temp), "F"),
                "RealFeelTemperature", both(feel, "C", fahrenheit(feel), "F"),
                "RelativeHumidity", (int) Math.round(humidity),
                "DewPoint", both(dewPoint, "C", fahrenheit(dewPoint), "F"),
                "Wind", obj("Direction", direction(windDirection(place, now)),
                        "Speed", both(wind, "km/h", wind * 0.621371, "mi/h")),
                "UVIndex", (int) Math.round(uvIndex(elevation, cloud)),
                "Visibility", both(visibility, "km", visibility * 0.621371, "mi"),
                "Pressure", both(pressure, "mb", pressure * 0.0295300, "inHg"));
    }

    private static List<Object> hourly(Place place, boolean metric) {
        ZonedDateTime start = ZonedDateTime.now(place.zone()).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        List<Object> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = start.plusHours(i);
            double temp = temperature(place, t);
            double cloud = cloud(place, t);
            double wind = windSpeed(place, t, cloud);
            double feel = realFeel(temp, humidity(cloud, t), wind);
            boolean day = sunElevation(place, t.toInstant()) > -0.833;
            int sky = sky(cloud, temp);
            // IsDaylight, which AccuWeather sends with each hour, is missing here, so day or night
            // shows only through the icon and phrase.
            hours.add(obj("DateTime", ISO.format(t), "EpochDateTime", t.toEpochSecond(),
                    "WeatherIcon", day ? DAY_ICON[sky] : NIGHT_ICON[sky],
                    "IconPhrase", day ? DAY_TEXT[sky] : NIGHT_TEXT[sky],
                    "Temperature", degrees(temp, metric),
                    "RealFeelTemperature", degrees(feel, metric),
                    "Wind", obj("Speed", metric ? value(wind, "km/h") : value(wind * 0.621371, "mi/h"),
                            "Direction", direction(windDirection(place, t))),
                    "PrecipitationProbability", precipitation(cloud)));
        }
        return hours;
    }

    private static List<Object> daily(Place place, boolean metric) {
        LocalDate today = LocalDate.now(place.zone());
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            LocalDate date = today.plusDays(i);
            ZonedDateTime midnight = date.atStartOfDay(place.zone());
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (int h = 0; h < 24; h++) {
                double temp = temperature(place, midnight.plusHours(h));
                min = Math.min(min, temp);
                max = Math.max(max, temp);
            }
            ZonedDateTime[] sun = sunTimes(place, date);
            // Moon rise and set are approximated, not computed from the moon's orbit: the moon
            // rises about 50 minutes later each day of its age after the sun, and sets about
            // 12h25m after it rises.
            double age = moonAge(date.atTime(12, 0).atZone(place.zone()).toInstant());
            long sunriseMinutes = ChronoUnit.MINUTES.between(midnight, sun[0]);
            ZonedDateTime moonRise = midnight.plusMinutes(Math.floorMod(sunriseMinutes + Math.round(age * 50.4), 1440));
            days.add(obj("Date", ISO.format(date.atTime(7, 0).atZone(place.zone())),
                    "Sun", obj("Rise", ISO.format(sun[0]), "Set", ISO.format(sun[1])),
                    "Moon", obj("Rise", ISO.format(moonRise), "Set", ISO.format(moonRise.plusMinutes(745)),
                            "Phase", MOON_PHASES[(int) Math.floor(age / SYNODIC_MONTH * 8 + 0.5)],
                            "Age", (int) Math.floor(age)),
                    "Temperature", obj("Minimum", degrees(min, metric), "Maximum", degrees(max, metric)),
                    "Day", dayPart(place, midnight.plusHours(13), max, true),
                    "Night", dayPart(place, midnight.plusHours(23), min, false)));
        }
        return days;
    }

    private static Object dayPart(Place place, ZonedDateTime t, double temp, boolean day) {
        double cloud = cloud(place, t);
        int sky = sky(cloud, temp);
        int chance = precipitation(cloud);
        String text = day ? DAY_TEXT[sky] : NIGHT_TEXT[sky];
        String feel = temp >= 30 ? "hot" : temp >= 22 ? "warm" : temp >= 14 ? "mild" : temp >= 5 ? "cool" : "cold";
        return obj("Icon", day ? DAY_ICON[sky] : NIGHT_ICON[sky], "IconPhrase", text,
                "LongPhrase", text + ", " + feel, "PrecipitationProbability", chance,
                "RainProbability", sky == 8 ? 0 : chance, "SnowProbability", sky == 8 ? chance : 0);
    }

    private static Object airQuality(Place place) {
        long day = LocalDate.now(place.zone()).toEpochDay();
        double cloud = noise(place.key(), day, 0); // rainy days wash the air
        double aqi = (20 + 25 * Math.sqrt(place.millions())) * (0.6 + 0.8 * noise(place.key(), day, 5)) * (1.2 - 0.5 * cloud);
        // Only status and aqi are sent, whereas WAQI's feed answer also carries the station,
        // pollutant readings and observation time.
        return obj("status", "ok", "data", obj("aqi", (int) Math.max(0, Math.min(300, Math.round(aqi)))));
    }

    // --- weather model -------------------------------------------------------------------------

    /**
     * Annual mean falling with latitude, a seasonal swing growing with latitude (warmest around
     * 19 July in the north, 19 January in the south), a day-to-day offset from the place key and
     * date, and a daily cycle peaking at 15:00 whose range shrinks under cloud.
     */
    private static double temperature(Place place, ZonedDateTime t) {
        double lat = Math.abs(place.lat());
        double hour = t.getHour() + t.getMinute() / 60.0;
        double season = Math.cos(2 * Math.PI * (t.getDayOfYear() - 200) / 365.25) * Math.signum(place.lat());
        double offset = 5 * (blend(place, t, 2) - 0.5);
        double range = 2 + 4 * (1 - blend(place, t, 0));
        return 27 - 0.0065 * lat * lat + 0.2 * lat * season + offset
                + range * Math.cos(2 * Math.PI * (hour - 15) / 24);
    }

    /** Cloud cover 0..1: the day's value from the place key and date, drifting through the day. */
    private static double cloud(Place place, ZonedDateTime t) {
        double drift = Math.sin(2 * Math.PI * (t.getHour() / 12.0 + blend(place, t, 1)));
        return Math.max(0, Math.min(1, 0.85 * blend(place, t, 0) + 0.075 * (1 + drift)));
    }

    private static int sky(double cloud, double temp) {
        int sky = 0;
        while (sky < CLOUD_STEPS.length && cloud >= CLOUD_STEPS[sky]) {
            sky++;
        }
        return sky >= 5 && temp <= 1 ? 8 : sky;
    }

    private static int precipitation(double cloud) {
        return (int) Math.round(100 * Math.max(0, Math.min(1, (cloud - 0.5) / 0.45)));
    }

    /** Relative humidity in %: higher under cloud and at night. */
    private static double humidity(double cloud, ZonedDateTime t) {
        double hour = t.getHour() + t.getMinute() / 60.0;
        return Math.max(15, Math.min(100, 45 + 45 * cloud - 12 * Math.cos(2 * Math.PI * (hour - 15) / 24)));
    }

    /** Magnus formula. */
    private static double dewPoint(double temp, double humidity) {
        double gamma = Math.log(humidity / 100) + 17.62 * temp / (243.12 + temp);
        return 243.12 * gamma / (17.62 - gamma);
    }

    /** Steadman's apparent temperature from temperature, humidity and wind (km/h). */
    private static double realFeel(double temp, double humidity, double windKmh) {
        double vapour = humidity / 100 * 6.105 * Math.exp(17.27 * temp / (237.7 + temp));
        return temp + 0.33 * vapour - 0.70 * windKmh / 3.6 - 4.00;
    }

    /** Wind in km/h: the day's strength from the place key and date, stronger under storm cloud. */
    private static double windSpeed(Place place, ZonedDateTime t, double cloud) {
        return 4 + 22 * blend(place, t, 4) + 15 * Math.max(0, cloud - 0.7)
                + 4 * Math.sin(2 * Math.PI * (t.getHour() - 9) / 24);
    }

    private static double windDirection(Place place, ZonedDateTime t) {
        return (360 * blend(place, t, 6) + 4 * t.getHour()) % 360;
    }

    /** UV index from the sun's elevation, cut by cloud. */
    private static double uvIndex(double elevation, double cloud) {
        return elevation <= 0 ? 0 : 12.5 * Math.pow(Math.sin(Math.toRadians(elevation)), 2) * (1 - 0.7 * cloud);
    }

    private static long day(ZonedDateTime t) {
        return t.toLocalDate().toEpochDay();
    }

    /** A day's noise for the place, blended into the next day's through the hours (no jump at midnight). */
    private static double blend(Place place, ZonedDateTime t, int channel) {
        double f = (t.getHour() + t.getMinute() / 60.0) / 24;
        return noise(place.key(), day(t), channel) * (1 - f) + noise(place.key(), day(t) + 1, channel) * f;
    }

    /** A stable number in 0..1 for a place key, a day and a channel (splitmix64). */
    private static double noise(String key, long day, int channel) {
        long z = key.hashCode() * 0x9E3779B97F4A7C15L + day * 0xBF58476D1CE4E5B9L + channel * 0x94D049BB133111EBL;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return ((z ^ (z >>> 31)) >>> 11) / (double) (1L << 53);
    }

    // --- sun and moon --------------------------------------------------------------------------

    private static double julianDay(Instant instant) {
        return instant.toEpochMilli() / 86400000.0 + 2440587.5;
    }

    /** NOAA solar position: {declination in radians, equation of time in minutes}. */
    private static double[] sunPosition(double julianDay) {
        double t = (julianDay - 2451545) / 36525;
        double l0 = Math.toRadians((280.46646 + t * (36000.76983 + t * 0.0003032)) % 360);
        double m = Math.toRadians(357.52911 + t * (35999.05029 - 0.0001537 * t));
        double e = 0.016708634 - t * (0.000042037 + 0.0000001267 * t);
        double c = Math.sin(m) * (1.914602 - t * (0.004817 + 0.000014 * t))
                + Math.sin(2 * m) * (0.019993 - 0.000101 * t) + Math.sin(3 * m) * 0.000289;
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lambda = Math.toRadians(280.46646 + t * (36000.76983 + t * 0.0003032) + c - 0.00569
                - 0.00478 * Math.sin(omega));
        double epsilon = Math.toRadians(23 + (26 + (21.448 - t * (46.815 + t * (0.00059 - t * 0.001813))) / 60) / 60
                + 0.00256 * Math.cos(omega));
        double y = Math.pow(Math.tan(epsilon / 2), 2);
        double equation = 4 * Math.toDegrees(y * Math.sin(2 * l0) - 2 * e * Math.sin(m)
                + 4 * e * y * Math.sin(m) * Math.cos(2 * l0) - 0.5 * y * y * Math.sin(4 * l0)
                - 1.25 * e * e * Math.sin(2 * m));
        return new double[]{Math.asin(Math.sin(epsilon) * Math.sin(lambda)), equation};
    }

    /** The sun's elevation in degrees above the horizon. */
    private static double sunElevation(Place place, Instant instant) {
        double[] sun = sunPosition(julianDay(instant));
        double utcMinutes = (instant.getEpochSecond() % 86400) / 60.0;
        double hourAngle = Math.toRadians((utcMinutes + sun[1] + 4 * place.lng()) / 4 - 180);
        double lat = Math.toRadians(place.lat());
        return Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(sun[0])
                + Math.cos(lat) * Math.cos(sun[0]) * Math.cos(hourAngle)));
    }

    /**
     * Sunrise and sunset (NOAA, sun's upper limb with refraction: 90.833 degrees from the zenith)
     * for the local date, in local time. Under midnight sun or polar night the hour angle is
     * clamped, giving rise and set at midnight or at noon.
     */
    private static ZonedDateTime[] sunTimes(Place place, LocalDate date) {
        Instant utcMidnight = date.atStartOfDay(ZoneId.of("UTC")).toInstant();
        double[] sun = sunPosition(julianDay(utcMidnight) + 0.5 - place.lng() / 360);
        double lat = Math.toRadians(place.lat());
        double cos = Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(sun[0]))
                - Math.tan(lat) * Math.tan(sun[0]);
        double hourAngle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos))));
        double rise = 720 - 4 * (place.lng() + hourAngle) - sun[1];
        double set = 720 - 4 * (place.lng() - hourAngle) - sun[1];
        return new ZonedDateTime[]{
                utcMidnight.plusSeconds(Math.round(rise * 60)).atZone(place.zone()).truncatedTo(ChronoUnit.MINUTES),
                utcMidnight.plusSeconds(Math.round(set * 60)).atZone(place.zone()).truncatedTo(ChronoUnit.MINUTES)};
    }

    /** Days since the last new moon (mean synodic month from the new moon of 2000-01-06). */
    private static double moonAge(Instant instant) {
        double age = (julianDay(instant) - NEW_MOON_JD) % SYNODIC_MONTH;
        return age < 0 ? age + SYNODIC_MONTH : age;
    }

    // --- JSON ----------------------------------------------------------------------------------

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Object value(double value, String unit) {
        return obj("Value", Math.round(value * 10) / 10.0, "Unit", unit);
    }

    private static Object both(double metric, String metricUnit, double imperial, String imperialUnit) {
        return obj("Metric", value(metric, metricUnit), "Imperial", value(imperial, imperialUnit));
    }

    private static Object degrees(double celsius, boolean metric) {
        return metric ? value(celsius, "C") : value(fahrenheit(celsius), "F");
    }

    private static double fahrenheit(double celsius) {
        return celsius * 9 / 5 + 32;
    }

    private static Object direction(double degrees) {
        String name = COMPASS[(int) Math.round(degrees / 22.5) % 16];
        return obj("Degrees", (int) Math.round(degrees) % 360, "Localized", name, "English", name);
    }

    private static Object error(String message) {
        return obj("Code", "Error", "Message", message);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String json(Object value) {
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            return out.append(']').toString();
        }
        if (value instanceof String) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return out.append('"').toString();
        }
        return String.valueOf(value); // numbers, booleans, null
    }
}
