/*
 * Stand-in for the app's API server, which can't be had: one address where every POST names its
 * operation in the "method" field, as form fields or multipart. It answers get_services and the
 * complaint lookups from catalogue.json beside it, and keeps in memory the users, complaints and
 * incidents it is sent. Answers are {"status", "message", "data"}; status false means done.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    /** A file part of a multipart request. */
    public static class Upload {
        public final String fileName;
        public final byte[] content;

        Upload(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    /** A complaint or incident as it was sent, with the file part when there was one. */
    public static class Report {
        public final Map<String, String> fields;
        public final Upload file;
        public String number;

        Report(Map<String, String> fields, Upload file) {
            this.fields = fields;
            this.file = file;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    // Tests read and seed these from their own thread while the server's thread answers.
    public final Map<Integer, Map<String, String>> users = new ConcurrentHashMap<>();
    public final List<Report> complaints = new CopyOnWriteArrayList<>();
    public final List<Report> incidents = new CopyOnWriteArrayList<>();

    public ApiServer(int port) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(new File("stubs/server/catalogue.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> fields = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            readRequest(exchange, fields, files);
            answer = answer(fields, files);
        } catch (RuntimeException e) {
            answer = refuse("Bad request: " + e.getMessage());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(Map<String, String> f, Map<String, Upload> files) {
        String method = f.getOrDefault("method", "");
        switch (method) {
            case "get_services":
                return done(data.getAsJsonObject("catalogue"));
            case "register_user":
                return registerUser(f);
            case "user_login":
                return login(f.get("username"), f.get("password"));
            case "forgot_password":
                return forgotPassword(f.get("user_email"));
            case "change_password":
                return changePassword(f);
            case "add_complaint":
                return addComplaint(f, files.get("complaint_evidence"));
            case "add_incident":
                Map<String, String> user = users.get(parseId(f.get("user_id")));
                if (user == null) {
                    return refuse("Unknown user");
                }
                incidents.add(new Report(f, files.get("incident_evidence")));
                return done(new JsonObject());
            case "my_complaints":
                return myComplaints(f.get("user_id"));
            default:
                return refuse("Unknown method " + method);
        }
    }

    private JsonObject registerUser(Map<String, String> f) {
        String userName = f.getOrDefault("user_name", "").trim();
        if (userName.isEmpty() || f.getOrDefault("password", "").isEmpty()) {
            return refuse("User name and password are required");
        }
        for (Map<String, String> user : users.values()) {
            if (user.get("user_name").equalsIgnoreCase(userName)) {
                return refuse("User name already taken");
            }
        }
        int id = users.size() + 1;
        Map<String, String> user = new HashMap<>(f);
        user.remove("method");
        user.put("user_name", userName);
        user.put("user_id", String.valueOf(id));
        users.put(id, user);
        JsonObject result = new JsonObject();
        result.addProperty("user_id", id);
        return done(result);
    }

    private JsonObject login(String userName, String password) {
        for (Map<String, String> user : users.values()) {
            if (user.get("user_name").equalsIgnoreCase(String.valueOf(userName).trim())
                    && user.get("password").equals(password)) {
                JsonObject member = new JsonObject();
                for (String key : new String[]{"user_id", "user_name", "user_email", "user_full_name", "user_mobile_no"}) {
                    member.addProperty(key, user.get(key));
                }
                JsonObject result = data.getAsJsonObject("complaint_lookups").deepCopy();
                result.add("member", member);
                return done(result);
            }
        }
        return refuse("Invalid user name or password");
    }

    private JsonObject forgotPassword(String email) {
        for (Map<String, String> user : users.values()) {
            if (!String.valueOf(email).trim().isEmpty() && String.valueOf(email).trim().equalsIgnoreCase(user.get("user_email"))) {
                String code = UUID.randomUUID().toString();
                user.put("reset_code", code);
                JsonObject result = new JsonObject();
                result.addProperty("link", url() + "reset_password?user_id=" + user.get("user_id") + "&code=" + code);
                return done(result);
            }
        }
        return refuse("No account has this email address");
    }

    private JsonObject changePassword(Map<String, String> f) {
        Map<String, String> user = users.get(parseId(f.get("user_id")));
        if (user == null) {
            return refuse("Unknown user");
        }
        if (!user.get("password").equals(f.get("old_password"))) {
            return refuse("Old password is not correct");
        }
        String newPassword = f.getOrDefault("new_password", "");
        if (newPassword.length() < 5) {
            return refuse("New password is too short");
        }
        user.put("password", newPassword);
        return done(new JsonObject());
    }

    private JsonObject addComplaint(Map<String, String> f, Upload file) {
        if (!users.containsKey(parseId(f.get("user_id")))) {
            return refuse("Unknown user");
        }
        if (find("category", "category_id", f.get("complaint_category_id")) == null
                || find("subcategory", "subcategory_id", f.get("complaint_subcategory_id")) == null) {
            return refuse("Unknown category or subcategory");
        }
        Report complaint = new Report(f, file);
        complaint.number = String.format("CMP-%05d", complaints.size() + 1);
        complaints.add(complaint);
        JsonObject result = new JsonObject();
        result.addProperty("complaint_no", complaint.number);
        return done(result);
    }

    private JsonObject myComplaints(String userId) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < complaints.size(); i++) {
            Report report = complaints.get(i);
            Map<String, String> f = report.fields;
            if (!f.get("user_id").equals(userId)) {
                continue;
            }
            String id = String.valueOf(i + 1);
            JsonObject complaint = new JsonObject();
            complaint.addProperty("complaint_id", id);
            complaint.addProperty("complaint_no", report.number);
            complaint.addProperty("complaint_user_id", userId);
            for (String key : new String[]{"department_id", "category_id", "subcategory_id", "issue_id", "location_id", "question"}) {
                complaint.addProperty("complaint_" + key, f.get("complaint_" + key));
            }
            complaint.addProperty("category_name", name(find("category", "category_id", f.get("complaint_category_id")), "category_name"));
            complaint.addProperty("subcategory_name", name(find("subcategory", "subcategory_id", f.get("complaint_subcategory_id")), "subcategory_name"));
            complaint.addProperty("complaint_status", "Pending");
            complaint.addProperty("complaint_status_notes", "Received by the mission");
            complaint.addProperty("complaint_date", f.get("received"));
            complaint.addProperty("complaint_created_datetime", f.get("received"));
            JsonArray evidence = new JsonArray();
            if (report.file != null) {
                JsonObject file = new JsonObject();
                file.addProperty("complaint_id", id);
                file.addProperty("complaint_evidence_url", "complaints/" + report.number + "/" + report.file.fileName);
                file.addProperty("file_type", report.file.fileName.contains(".")
                        ? report.file.fileName.substring(report.file.fileName.lastIndexOf('.') + 1) : "");
                evidence.add(file);
            }
            complaint.add("complaint_evidence", evidence);
            list.add(complaint);
        }
        JsonObject result = new JsonObject();
        result.add("complaints", list);
        return done(result);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonObject("complaint_lookups").getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String name(JsonObject row, String key) {
        return row == null ? null : row.get(key).getAsString();
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(String.valueOf(id).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject done(JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("message", "Success");
        answer.add("data", result);
        return answer;
    }

    private static JsonObject refuse(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", message);
        return answer;
    }

    /** Reads form fields, or multipart fields and file parts. */
    private static void readRequest(HttpExchange exchange, Map<String, String> fields, Map<String, Upload> files)
            throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        // Latin-1 keeps one char per byte, so file parts come back byte for byte.
        String body = new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1);
        fields.put("received", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    files.put(name, new Upload(fileName, value.getBytes(StandardCharsets.ISO_8859_1)));
                } else if (name != null) {
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(buffer.toByteArray(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
