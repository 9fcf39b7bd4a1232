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
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
		s.runDates("trips");
		s.runDates("arranges");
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
				send(ex, 200, "application/json;charset=utf-8", answer.isJsonNull() ? new byte[0]
						: gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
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
		case "Query_DisplanInfo": {
			JsonObject o = new JsonObject();
			double[] sums = new double[5];
			JsonArray list = new JsonArray();
			for (JsonObject t : ofDay("trips", "EmpID", p.get("EmpID"), p.get("RunDate"), "LeaveTime")) {
				boolean op = !t.get("NonOperating").getAsBoolean(), done = t.get("IsFinised").getAsInt() == 1;
				double mile = t.get("Mile").getAsDouble();
				sums[0] += op ? mile : 0;
				sums[1] += op ? 1 : 0;
				sums[2] += op && done ? mile : 0;
				sums[3] += op && done ? 1 : 0;
				sums[4] += !op && done ? mile : 0;
				JsonObject d = t.deepCopy();
				for (String k : new String[] { "EmpID", "RunDate", "NonOperating" })
					d.remove(k);
				list.add(d);
			}
			String[] names = { "MilePlanSum", "SeqPlanSum", "MileFinishSum", "SeqFinishSum", "NonSeqMileFinishSum" };
			for (int i = 0; i < names.length; i++)
				o.addProperty(names[i], sums[i]);
			o.add("DisplanDetailList", list);
			return o;
		}
		case "Query_NosendDisplanInfo": {
			JsonArray out = new JsonArray();
			for (JsonObject t : ofDay("trips", "EmpID", p.get("EmpID"), p.get("Rundate"), "LeaveTime"))
				if (!str(t, "ISSent").equals("1")) {
					JsonObject o = new JsonObject();
					o.addProperty("Busname", str(t, "Busname"));
					o.addProperty("LeaveTime", str(t, "LeaveTime"));
					o.addProperty("LeaveStation", str(t, "StartStation"));
					o.addProperty("ArriveStation", str(t, "EndStaion"));
					out.add(o);
				}
			return out;
		}
		case "Query_Arrange": {
			JsonArray out = new JsonArray();
			for (JsonObject r : ofDay("arranges", "Empid", p.get("EmpID"), p.get("RunDate"), "Firstleavetime")) {
				JsonObject o = r.deepCopy();
				o.remove("RunDate");
				out.add(o);
			}
			return out;
		}
		case "Query_GetRouteByOrgID":
			return filter("routes", r -> chain(str(r, "Orgid")).contains(p.getOrDefault("OrgID", "")));
		case "Query_GetBusByRouteid":
			return filter("buses", r -> str(r, "Routeid").equals(p.get("Routeid")));
		case "Query_GetTypeEntry":
			return filter("typeEntries", r -> str(r, "TypeName").equals(p.get("typeName")));
		case "Query_GetAlertTypeList":
			return data.getAsJsonArray("alertTypes");
		case "Query_AlertSUM": {
			String bus = p.getOrDefault("Buselfid", "");
			return alertSums(alerts(find("users", "EmpID", p.get("EmpID")), p,
					a -> bus.isEmpty() || bus.equals(str(a, "Busname"))));
		}
		case "Query_AlertSUMByOrgid": {
			String org = p.getOrDefault("orgid", ""), route = p.getOrDefault("routeid", "");
			String type = p.getOrDefault("AlertType", "");
			List<JsonObject> alerts = alerts(find("users", "UserID", p.get("userid")), p,
					a -> (org.isEmpty() || chain(str(a, "OrgID")).contains(org))
							&& (route.isEmpty() || route.equals(str(a, "RouteId")))
							&& (type.isEmpty() || type.equals(str(a, "AlertType"))));
			JsonArray typeSums = new JsonArray();
			for (JsonElement t : data.getAsJsonArray("alertTypes")) {
				int n = 0;
				for (JsonObject a : alerts)
					n += str(a, "AlertType").equals(str(t.getAsJsonObject(), "AlertValue")) ? 1 : 0;
				if (n > 0) {
					JsonObject o = new JsonObject();
					o.addProperty("AlertType", str(t.getAsJsonObject(), "AlertName"));
					o.addProperty("SumValue", n);
					typeSums.add(o);
				}
			}
			JsonObject o = new JsonObject();
			o.add("AlertInfoSUMList", alertSums(alerts));
			o.add("AlertTypeSumInfoList", typeSums);
			return o;
		}
		case "Query_AlertDetail": {
			String bus = p.getOrDefault("Buselfid", ""), type = p.getOrDefault("Alerttype", "");
			p.put("chkIsAll", "1");
			JsonArray out = new JsonArray();
			for (JsonObject a : alerts(find("users", "EmpID", p.get("EmpID")), p,
					a -> (bus.isEmpty() || bus.equals(str(a, "Busname"))) && (type.isEmpty() || type.equals(alertName(a))))) {
				JsonObject o = new JsonObject();
				for (String key : new String[] { "Busname", "AlertTime", "RouteName", "Driver" })
					o.addProperty(key, str(a, key));
				o.addProperty("AlertType", alertName(a));
				out.add(o);
			}
			return out;
		}
		case "Query_BeforeShiftWarnContent": {
			List<String> texts = new ArrayList<String>();
			for (JsonElement e : data.getAsJsonArray("shiftReminders"))
				texts.add(e.getAsString());
			return texts.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(String.join("|", texts));
		}
		case "ConfirmBeforeShiftWarn": {
			JsonObject r = new JsonObject();
			r.addProperty("EmpID", p.get("empid"));
			r.addProperty("Content", p.getOrDefault("DonotConfirmContent", ""));
			data.getAsJsonArray("unconfirmedReminders").add(r);
			return result(true, "提交成功");
		}
		case "Query_FeedBackInfoNP":
			return select("feedbacks", r -> str(r, "EmpID").equals(p.get("EmpID")), "time", "EmpID");
		case "FeedBackInfoNP": {
			String content = p.getOrDefault("Content", "").trim();
			if (content.isEmpty())
				return result(false, "反馈内容不能为空");
			JsonArray all = data.getAsJsonArray("feedbacks");
			JsonObject r = new JsonObject();
			r.addProperty("ID", String.valueOf(all.size() + 1));
			for (String k : new String[] { "EmpID", "pType", "ParentID" })
				r.addProperty(k, p.getOrDefault(k, ""));
			r.addProperty("Content", content);
			r.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			all.add(r);
			return result(true, "提交成功");
		}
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

	/** Turns the day offsets in the RunDate of each record of that kind into dates counted from today. */
	private void runDates(String kind) {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		for (JsonElement e : data.getAsJsonArray(kind)) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_YEAR, e.getAsJsonObject().get("RunDate").getAsInt());
			e.getAsJsonObject().addProperty("RunDate", day.format(c.getTime()));
		}
	}

	/** The employee's records of one kind on that day, by the time under timeKey. */
	private List<JsonObject> ofDay(String kind, String empKey, String empId, String runDate, String timeKey) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray(kind))
			if (str(e.getAsJsonObject(), empKey).equals(empId) && str(e.getAsJsonObject(), "RunDate").equals(runDate))
				out.add(e.getAsJsonObject());
		out.sort((a, b) -> str(a, timeKey).compareTo(str(b, timeKey)));
		return out;
	}

	private static JsonObject result(boolean ok, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("IsSuccess", ok);
		o.addProperty("Msg", msg);
		return o;
	}

	/** The records of one kind that pass the filter, in seed order. */
	private JsonArray filter(String kind, Predicate<JsonObject> keep) {
		JsonArray out = new JsonArray();
		for (JsonElement e : data.getAsJsonArray(kind))
			if (keep.test(e.getAsJsonObject()))
				out.add(e.deepCopy());
		return out;
	}

	/**
	 * The alerts of the user's org and the orgs below it that pass the filter, between StartTime and EndTime (days as
	 * yyyy-MM-dd or yyyy-M-d; empty = open), of service type SequenceType if given; chkIsAll "1" takes every alert,
	 * anything else only the confirmed ones (Status 1). Newest day first, then by bus, type and time.
	 */
	private List<JsonObject> alerts(JsonObject user, Map<String, String> p, Predicate<JsonObject> keep) {
		String from = day(p.get("StartTime")), to = day(p.get("EndTime"));
		String service = p.getOrDefault("SequenceType", ""), all = p.getOrDefault("chkIsAll", "");
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("alerts")) {
			JsonObject a = e.getAsJsonObject();
			String d = str(a, "AlertTime").substring(0, 10);
			if (user != null && chain(str(a, "OrgID")).contains(str(user, "OrgID")) && keep.test(a)
					&& (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0)
					&& (service.isEmpty() || service.equals(str(a, "SequenceType")))
					&& (all.equals("1") || str(a, "Status").equals("1")))
				out.add(a);
		}
		out.sort((a, b) -> {
			int c = str(b, "AlertTime").substring(0, 10).compareTo(str(a, "AlertTime").substring(0, 10));
			c = c != 0 ? c : str(a, "Busname").compareTo(str(b, "Busname"));
			c = c != 0 ? c : str(a, "AlertType").compareTo(str(b, "AlertType"));
			return c != 0 ? c : str(a, "AlertTime").compareTo(str(b, "AlertTime"));
		});
		return out;
	}

	/** One row {Busname, AlertType (name), Num, Rundate} per bus, type and day of the sorted alerts. */
	private JsonArray alertSums(List<JsonObject> alerts) {
		Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
		for (JsonObject a : alerts) {
			String d = str(a, "AlertTime").substring(0, 10);
			JsonObject row = rows.get(d + "|" + str(a, "Busname") + "|" + str(a, "AlertType"));
			if (row == null) {
				row = new JsonObject();
				row.addProperty("Busname", str(a, "Busname"));
				row.addProperty("AlertType", alertName(a));
				row.addProperty("Num", 0);
				row.addProperty("Rundate", d);
				rows.put(d + "|" + str(a, "Busname") + "|" + str(a, "AlertType"), row);
			}
			row.addProperty("Num", row.get("Num").getAsInt() + 1);
		}
		JsonArray out = new JsonArray();
		rows.values().forEach(out::add);
		return out;
	}

	private String alertName(JsonObject alert) {
		return str(find("alertTypes", "AlertValue", str(alert, "AlertType")), "AlertName");
	}

	/** The day as yyyy-MM-dd, from yyyy-MM-dd or unpadded yyyy-M-d; "" when empty or not a day. */
	private static String day(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(text.trim()));
		} catch (Exception e) {
			return "";
		}
	}
}
