/*
 * Stand-in for the school's server, which can't be had here: a small working replacement that answers the
 * app's requests on 127.0.0.1, computed from the data in school-data.txt beside this file and from the requests.
 * What the app changes (one-time passwords sent, gcm ids, passwords, raised issues) is kept in memory only.
 * What the real server would send by SMS, the one-time password, is printed here on the console.
 *
 * Run from the project's root: java stubs/SchoolServer.java [port]   (JDK only; the port defaults to 8088, that of
 * R.string.Link)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolServer {
    static final String[] STUDENT_FIELDS = {"id", "branch", "reg_id", "first_name", "class_id", "user_type", "dob",
            "mobile", "email", "status", "image"};
    static final Pattern JSON_PAIR = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    static String appPackage = "";
    static final Map<String, String[]> branches = new LinkedHashMap<>();
    static final List<Map<String, String>> students = new ArrayList<>();
    static final List<Map<String, Object>> categories = new ArrayList<>();
    static final Map<String, String> otpsSent = new HashMap<>();
    static final List<Map<String, String>> issues = new ArrayList<>();
    static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        Path data = Path.of("stubs", "school-data.txt");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (line.startsWith("package|")) {
                appPackage = f[1];
            } else if (line.startsWith("branch|")) {
                branches.put(f[1], new String[]{f[2], f[3]});
            } else if (line.startsWith("student|")) {
                Map<String, String> student = new HashMap<>();
                for (int i = 0; i < STUDENT_FIELDS.length; i++) {
                    student.put(STUDENT_FIELDS[i], f[i + 1]);
                }
                student.put("password", student.get("dob"));
                student.put("gcm_id", "");
                students.add(student);
            } else if (line.startsWith("category|")) {
                categories.add(object("id", f[1], "category_name", f[2]));
            }
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SchoolServer::handle);
        server.start();
        System.out.println("School server stand-in on http://127.0.0.1:" + port + "/ with " + branches.size()
                + " branches and " + students.size() + " students");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String script = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> request = new HashMap<>();
        Matcher pair = JSON_PAIR.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        while (pair.find()) {
            request.put(unescape(pair.group(1)), unescape(pair.group(2)));
        }
        Object answer;
        synchronized (SchoolServer.class) {
            answer = answer(script, request);
        }
        System.out.println(script + " " + request + " -> " + (answer == null ? "404" : toJson(answer)));
        byte[] body = answer == null ? "not found".getBytes(StandardCharsets.UTF_8)
                : toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Object answer(String script, Map<String, String> q) {
        String schoolId = q.getOrDefault("school_id", "");
        switch (script) {
            case "schoolBranches.php": {
                if (!appPackage.equals(q.get("package_name"))) {
                    return object("schools", null);
                }
                List<Object> schools = new ArrayList<>();
                branches.forEach((id, branch) -> schools.add(object("school_id", id, "school_name", branch[0])));
                return object("schools", schools);
            }
            case "mobileLoginOtp.php": {
                List<Object> details = new ArrayList<>();
                for (Map<String, String> s : students) {
                    if (s.get("branch").equals(schoolId) && s.get("mobile").equals(q.get("mobile"))) {
                        details.add(object("student_id", s.get("id"), "first_name", s.get("first_name"),
                                "email", s.get("email"), "status", s.get("status"),
                                "school_tel", branches.get(schoolId)[1]));
                    }
                }
                if (details.isEmpty()) {
                    return object("status", "failed");
                }
                Map<String, Object> answer = object("status", "success", "count", details.size(), "student_details", details);
                if ("1".equals(q.get("otp_status"))) {
                    int otp = 1000 + random.nextInt(9000);
                    otpsSent.put(schoolId + "/" + q.get("mobile"), String.valueOf(otp));
                    sms(q.get("mobile"), otp);
                    answer.put("otp", otp);
                }
                return answer;
            }
            case "resendOtp.php": {
                String otp = otpsSent.get(schoolId + "/" + q.get("mobile"));
                if (otp == null || !otp.equals(q.get("otp"))) {
                    return object("status", "failed");
                }
                sms(q.get("mobile"), Integer.parseInt(otp));
                return object("status", "success");
            }
            case "studentLoginUpdateToken.php": {
                Map<String, String> s = find("id", q.get("student_id"), schoolId);
                if (s == null) {
                    return object("status", "failed");
                }
                s.put("gcm_id", q.getOrDefault("gcm_id", ""));
                Map<String, Object> details = studentDetails(s);
                details.put("student_reg_id", s.get("reg_id"));
                details.put("school_name", branches.get(s.get("branch"))[0]);
                details.put("dob", s.get("dob"));
                return object("status", "success", "student_details", List.of(details));
            }
            case "parentLogin.php": {
                Map<String, String> s = find("reg_id", q.get("reg_id"), schoolId);
                if (s == null || !s.get("password").equals(q.get("password"))) {
                    return object("status", "failed", "message", "invalid");
                }
                if (List.of("1", "3", "4").contains(s.get("status"))) {
                    return object("status", "failed", "message", "inactive", "contact", branches.get(schoolId)[1]);
                }
                s.put("gcm_id", q.getOrDefault("gcm_id", ""));
                return object("status", "success", "student_details", List.of(studentDetails(s)));
            }
            case "changePassword.php": {
                Map<String, String> s = find("reg_id", q.get("reg_id"), schoolId);
                if (s == null || q.getOrDefault("password", "").isEmpty()) {
                    return object("status", "failed");
                }
                s.put("password", q.get("password"));
                return object("status", "success");
            }
            case "supportCategories.php":
                return object("category_details", categories);
            case "raiseIssue.php": {
                if (q.getOrDefault("id", "").isEmpty() || q.getOrDefault("description", "").isEmpty()) {
                    return object("status", "failed");
                }
                issues.add(q);
                System.out.println("ISSUE #" + issues.size() + " from student " + q.get("student_id") + " of branch "
                        + schoolId + ", category " + q.get("id") + ": " + q.get("description"));
                return object("status", "success");
            }
            default:
                return null;
        }
    }

    static Map<String, String> find(String field, String value, String branch) {
        for (Map<String, String> s : students) {
            if (s.get(field).equalsIgnoreCase(String.valueOf(value)) && s.get("branch").equals(branch)) {
                return s;
            }
        }
        return null;
    }

    static Map<String, Object> studentDetails(Map<String, String> s) {
        return object("first_name", s.get("first_name"), "school_id", s.get("branch"), "class_id", s.get("class_id"),
                "user_type", s.get("user_type"), "student_id", s.get("id"), "image", s.get("image"));
    }

    static void sms(String mobile, int otp) {
        System.out.println("SMS to " + mobile + ": " + otp + " is your one-time password");
    }

    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && ++i < s.length()) {
                c = s.charAt(i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n' || c == 't' || c == 'r') {
                    c = c == 'n' ? '\n' : c == 't' ? '\t' : '\r';
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    static String toJson(Object value) {
        if (value == null) {
            return "null";
        } else if (value instanceof Number) {
            return value.toString();
        } else if (value instanceof Map) {
            StringBuilder json = new StringBuilder("{");
            ((Map<?, ?>) value).forEach((k, v) -> json.append(json.length() > 1 ? "," : "")
                    .append(toJson(k)).append(':').append(toJson(v)));
            return json.append('}').toString();
        } else if (value instanceof List) {
            StringBuilder json = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                json.append(json.length() > 1 ? "," : "").append(toJson(item));
            }
            return json.append(']').toString();
        }
        return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
