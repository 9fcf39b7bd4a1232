/*
 * Stand-in for the bus company's server (OfficeServiceQ services and the HDOffice culture page), for development
 * and tests. The app keeps its own addresses; the JVM's http.proxyHost/http.proxyPort send its requests here and
 * this server dispatches on the path of the proxied request line. Answers are computed from the seed data
 * (stubs/server/seed.json, or the file named by system property "standin.seed") and the request's parameters;
 * writes change the data in memory.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {
	static final int PAGE_SIZE = 8;
	static final String APK_URL = "http://203.0.113.1:1002/OfficeServiceQ/Download_Apk/?EditionName=";

	private final HttpServer http;
	private final JsonObject data;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	private StandInServer(HttpServer http, JsonObject data) {
		this.http = http;
		this.data = data;
	}

	public static StandInServer start(int port) throws IOException {
		JsonObject data;
		try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(System.getProperty("standin.seed",
				"stubs/server/seed.json"))), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(r).getAsJsonObject();
		}
		StandInServer s = new StandInServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
		s.http.createContext("/", s::handle);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public JsonObject data() {
		return data;
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
		System.out.println(s.port());
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> p = new HashMap<String, String>();
			params(ex.getRequestURI().getRawQuery(), p);
			if ("POST".equals(ex.getRequestMethod()))
				params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/HDOffice/")) {
				send(ex, 200, "text/html;charset=utf-8", culturePage().getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (path.startsWith("/o2o/")) {
				Path dir = Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")).toAbsolutePath().getParent();
				Path file = dir.resolve(path.substring(1)).normalize();
				if (file.startsWith(dir) && Files.isRegularFile(file))
					send(ex, 200, "image/png", Files.readAllBytes(file));
				else
					send(ex, 404, "text/plain", new byte[0]);
				return;
			}
			if (path.endsWith("/ExcuteCommand_String")) {
				JsonObject result = new JsonObject();
				result.add("RESULT", command(p.getOrDefault("command", ""),
						JsonParser.parseString(p.getOrDefault("paraList", "{}")).getAsJsonObject()));
				send(ex, 200, "text/xml;charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">"
						+ xml(gson.toJson(result)) + "</string>").getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (path.startsWith("/WebForApp/")) {
				String page = webPage(path.substring("/WebForApp/".length()), p);
				send(ex, page == null ? 404 : 200, "text/html;charset=utf-8",
						page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
				return;
			}
			String[] parts = path.split("/");
			if (parts.length < 3 || !parts[1].equals("OfficeServiceQ")) {
				send(ex, 404, "text/plain", new byte[0]);
				return;
			}
			if (parts[2].equals("Download_Apk")) {
				JsonObject v = data.getAsJsonObject("version");
				if (v.get("EditionName").getAsString().equals(p.get("EditionName")))
					send(ex, 200, "application/vnd.android.package-archive", apk(v));
				else
					send(ex, 404, "text/plain", new byte[0]);
				return;
			}
			JsonElement answer = answer(parts[2], p);
			if (answer == null)
				send(ex, 404, "text/plain", new byte[0]);
			else
				send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private synchronized JsonElement answer(String name, Map<String, String> p) {
		switch (name) {
		case "User_Login": {
			JsonObject u = find("users", "CardID", p.get("CardID"));
			if (u == null || !u.get("Password").getAsString().equals(p.get("Password"))) {
				JsonObject fail = new JsonObject();
				fail.addProperty("IsSuccess", false);
				fail.addProperty("FailReason", "用户名或密码错误");
				return fail;
			}
			JsonObject o = u.deepCopy();
			o.remove("Password");
			JsonObject org = find("orgs", "OrgID", str(u, "OrgID"));
			o.addProperty("OrgName", str(org, "OrgName"));
			o.addProperty("OrgType", str(org, "OrgType"));
			o.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			o.addProperty("IsSuccess", true);
			return o;
		}
		case "Query_GetOrgsByUser": {
			JsonObject u = find("users", "EmpID", p.get("Empid"));
			JsonArray out = new JsonArray();
			if (u != null)
				for (JsonElement e : data.getAsJsonArray("orgs"))
					if (chain(str(e.getAsJsonObject(), "OrgID")).contains(str(u, "OrgID")))
						out.add(e);
			return out;
		}
		case "getALLRouteNames":
			return data.getAsJsonArray("routes");
		case "Query_AppVersion": {
			JsonObject v = data.getAsJsonObject("version").deepCopy();
			v.addProperty("UrlStr", APK_URL + str(v, "EditionName"));
			return v;
		}
		case "User_EditPassword": {
			JsonObject u = find("users", "CardID", p.get("CardID"));
			JsonObject o = new JsonObject();
			String np = p.getOrDefault("NewPassword", "");
			boolean ok = !np.isEmpty() && u != null && str(u, "Password").equals(p.get("OldPassword"));
			if (ok)
				u.addProperty("Password", np);
			o.addProperty("IsSuccess", ok);
			o.addProperty("Msg", ok ? "密码修改成功" : np.isEmpty() ? "新密码不能为空" : "原密码错误");
			return o;
		}
		case "Query_ByNewInfoPartNP":
			return page("announcements", find("users", "EmpID", p.get("EmpID")), p.get("Index"));
		case "Query_ByRegulationsInfoPartNP":
			return page("regulations", find("users", "UserID", p.get("EmpID")), p.get("Index"));
		case "Query_Salary": {
			JsonArray out = new JsonArray();
			for (JsonElement e : data.getAsJsonArray("salaries")) {
				JsonObject r = e.getAsJsonObject();
				if (str(r, "EmpID").equals(p.get("EmpID")) && str(r, "Month").equals(p.get("Month"))) {
					double pay = items(out, r.getAsJsonObject("Pay"), "应发合计");
					double deduct = items(out, r.getAsJsonObject("Deduct"), "扣款合计");
					out.add(item("实发金额", pay - deduct));
				}
			}
			return out;
		}
		case "Query_RidingRecode":
			return select("ridingRecords", r -> str(r, "EmpID").equals(p.get("EmpID")), "ActTime", "EmpID");
		case "Query_BusStatus": {
			JsonObject u = find("users", "EmpID", p.get("EmpID"));
			return select("busStatus", r -> u != null && chain(str(r, "OrgID")).contains(str(u, "OrgID")),
					"ActdateTime", "OrgID");
		}
		case "Query_ConsumeRecord":
			return cardRecords("consumeRecords", "ConsumeTime", p);
		case "Query_RechargeRecord":
			return cardRecords("rechargeRecords", "RechargeTime", p);
		case "Query_MealSubsidy":
			return cardRecords("mealSubsidies", "SubsidyTime", p);
		case "Query_GetRouteByOrgID":
			return filter("routes", r -> chain(str(r, "Orgid")).contains(p.getOrDefault("OrgID", "")));
		case "Query_GetBusByRouteid":
			return filter("buses", r -> str(r, "Routeid").equals(p.get("Routeid")));
		case "Query_MonitorFeedback":
			return select("monitorFeedback", r -> true, "mon_time", "");
		case "Query_RouteStation":
			return filter("routeStations", r -> str(r, "RouteName").equals(p.get("RouteName")));
		case "Query_BusPosition":
			return filter("busPositions", r -> p.getOrDefault("RouteName", "").isEmpty()
					|| str(r, "RouteName").equals(p.get("RouteName")));
		default:
			return null;
		}
	}

	/** The user's visible records of one kind, newest first, page index (1-based) of PAGE_SIZE. */
	private JsonArray page(String kind, JsonObject user, String index) {
		JsonArray out = new JsonArray();
		if (user == null)
			return out;
		List<String> mine = chain(str(user, "OrgID"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray(kind)) {
			JsonObject r = e.getAsJsonObject();
			boolean visible = !r.has("OrgIDs") || r.getAsJsonArray("OrgIDs").isEmpty();
			if (!visible)
				for (JsonElement id : r.getAsJsonArray("OrgIDs"))
					visible |= mine.contains(id.getAsString()) || chain(id.getAsString()).contains(str(user, "OrgID"));
			if (visible)
				rows.add(r);
		}
		rows.sort((a, b) -> str(b, "RealeaseDateTime").compareTo(str(a, "RealeaseDateTime")));
		int from = (Integer.parseInt(index) - 1) * PAGE_SIZE;
		for (int i = Math.max(from, 0); i < rows.size() && i < from + PAGE_SIZE; i++) {
			JsonObject r = rows.get(i).deepCopy();
			r.remove("OrgIDs");
			out.add(r);
		}
		return out;
	}

	/** Adds one salary item per entry, then their sum under the total's name; returns the sum. */
	private static double items(JsonArray out, JsonObject entries, String total) {
		double sum = 0;
		for (Map.Entry<String, JsonElement> e : entries.entrySet()) {
			out.add(item(e.getKey(), e.getValue().getAsDouble()));
			sum += e.getValue().getAsDouble();
		}
		out.add(item(total, sum));
		return sum;
	}

	private static JsonObject item(String name, double num) {
		JsonObject o = new JsonObject();
		o.addProperty("ItemName", name);
		o.addProperty("ItemNum", Math.round(num * 100) / 100.0);
		return o;
	}

	/** The employee's meal-card records of one kind between StartDate and EndDate (either may be empty), newest first. */
	private JsonArray cardRecords(String kind, String timeKey, Map<String, String> p) {
		String from = p.getOrDefault("StartDate", ""), to = p.getOrDefault("EndDate", "");
		return select(kind, r -> {
			String day = str(r, timeKey).substring(0, 10);
			return str(r, "EmpID").equals(p.get("EmpID")) && (from.isEmpty() || day.compareTo(from) >= 0)
					&& (to.isEmpty() || day.compareTo(to) <= 0);
		}, timeKey, "EmpID");
	}

	/** The records of one kind that pass the filter, newest first by dateKey, each without the key hidden. */
	private JsonArray select(String kind, Predicate<JsonObject> keep, String dateKey, String hidden) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray(kind))
			if (keep.test(e.getAsJsonObject()))
				rows.add(e.getAsJsonObject());
		rows.sort((a, b) -> str(b, dateKey).compareTo(str(a, dateKey)));
		JsonArray out = new JsonArray();
		for (JsonObject r : rows) {
			JsonObject o = r.deepCopy();
			o.remove(hidden);
			out.add(o);
		}
		return out;
	}

	/** The org and its ancestors by ParentID, starting with the org itself. */
	private List<String> chain(String orgId) {
		List<String> ids = new ArrayList<String>();
		for (JsonObject o = find("orgs", "OrgID", orgId); o != null; o = find("orgs", "OrgID", str(o, "ParentID")))
			ids.add(str(o, "OrgID"));
		return ids;
	}

	private JsonObject find(String kind, String key, String value) {
		for (JsonElement e : data.getAsJsonArray(kind))
			if (str(e.getAsJsonObject(), key).equals(value))
				return e.getAsJsonObject();
		return null;
	}

	private static String str(JsonObject o, String key) {
		return o == null || !o.has(key) ? "" : o.get(key).getAsString();
	}

	private String culturePage() {
		StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>企业文化</title></head><body><h1>企业文化</h1>");
		for (JsonElement e : data.getAsJsonArray("culture"))
			b.append("<h2>").append(str(e.getAsJsonObject(), "heading")).append("</h2><p>")
					.append(str(e.getAsJsonObject(), "text")).append("</p>");
		return b.append("</body></html>").toString();
	}

	private static byte[] apk(JsonObject v) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.setLevel(Deflater.NO_COMPRESSION);
			zip.putNextEntry(new ZipEntry("version.txt"));
			String text = "EditionName=" + str(v, "EditionName") + "\nEditionNum=" + str(v, "EditionNum") + "\n";
			zip.write((text + " ".repeat(4096) + "\n").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return bytes.toByteArray();
	}

	private static void params(String s, Map<String, String> p) {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The records of one kind that pass the filter, in seed order. */
	private JsonArray filter(String kind, Predicate<JsonObject> keep) {
		JsonArray out = new JsonArray();
		for (JsonElement e : data.getAsJsonArray(kind))
			if (keep.test(e.getAsJsonObject()))
				out.add(e.deepCopy());
		return out;
	}

	/** The RESULT rows of a command of EDASWebService's ExcuteCommand_String. */
	private synchronized JsonArray command(String name, JsonObject para) {
		switch (name) {
		case "GetUserOrgTreeData@": {
			JsonObject u = find("users", "UserID", str(para, "userid"));
			String kind = str(para, "orgtype");
			List<JsonElement> rows = new ArrayList<JsonElement>();
			for (JsonElement e : data.getAsJsonArray("orgTree")) {
				JsonObject o = e.getAsJsonObject();
				List<String> up = new ArrayList<String>();
				for (JsonObject a = o; a != null; a = find("orgTree", "ID", str(a, "PARENTORGID")))
					up.add(str(a, "ID"));
				boolean own = str(o, "ID").equals(str(u, "OrgID"));
				if (u != null && (own || up.contains(str(u, "OrgID")) && str(o, "Kind").equals(kind))) {
					JsonObject row = o.deepCopy();
					row.remove("Kind");
					rows.add(own ? 0 : rows.size(), row);
				}
			}
			JsonArray out = new JsonArray();
			rows.forEach(out::add);
			return out;
		}
		case "GetMonitorItems@":
			return filter("monitorItems", r -> str(r, "regionid").equals(str(para, "regionid")));
		default:
			return new JsonArray();
		}
	}

	/** A WebForApp report page built from the data and the query; null for an unknown page. */
	private synchronized String webPage(String name, Map<String, String> p) {
		if (!name.equals("AppRealTimeMonitor.aspx"))
			return null;
		String item = p.getOrDefault("Itemsid", "");
		JsonObject def = find("monitorItems", "repId", item);
		StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>实时监控</title></head><body><h1>")
				.append(str(def, "repName")).append("</h1><table>");
		for (JsonElement e : data.getAsJsonArray("orgs")) {
			String org = str(e.getAsJsonObject(), "OrgID");
			if (!chain(org).contains(p.getOrDefault("orgid", "")))
				continue;
			double sum = 0;
			for (JsonElement v : data.getAsJsonArray("monitorValues"))
				if (str(v.getAsJsonObject(), "repId").equals(item) && chain(str(v.getAsJsonObject(), "OrgID")).contains(org))
					sum += v.getAsJsonObject().get("Value").getAsDouble();
			b.append("<tr><td>").append(str(e.getAsJsonObject(), "OrgName")).append("</td><td>")
					.append(Math.round(sum * 100) / 100.0).append("</td></tr>");
		}
		return b.append("</table></body></html>").toString();
	}

	private static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
