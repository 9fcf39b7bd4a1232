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
			if (path.endsWith("/EDASWebService.asmx/ExcuteCommand_String")) {
				String text = command(p.getOrDefault("command", "").replace("@", ""),
						JsonParser.parseString(p.getOrDefault("paraList", "{}")).getAsJsonObject());
				send(ex, 200, "text/xml;charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "<string xmlns=\"http://tempuri.org/\">" + escape(text) + "</string>").getBytes(StandardCharsets.UTF_8));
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
		case "Query_DssticketreceiptOrgSUM":
			return orgSum(p);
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

	/** The daily run records, a "this-month" date standing for the current month. */
	private List<JsonObject> runs() {
		String month = new SimpleDateFormat("yyyy-MM").format(new Date());
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("runRecords")) {
			JsonObject r = e.getAsJsonObject().deepCopy();
			r.addProperty("Rundate", str(r, "Rundate").replace("this-month", month));
			out.add(r);
		}
		return out;
	}

	/** A y-M-d or y-M date as yyyy-MM-dd; a month gives its first day, or with end its last; empty leaves the end open. */
	private static String day(String s, boolean end) {
		String[] f = s == null ? new String[0] : s.trim().split("-");
		if (f.length < 2)
			return end ? "9999-12-31" : "";
		String month = String.format("%04d-%02d", Integer.parseInt(f[0]), Integer.parseInt(f[1]));
		return month + (f.length > 2 ? String.format("-%02d", Integer.parseInt(f[2])) : end ? "-31" : "-01");
	}

	/** The runs between the dates (inclusive) that pass the filter. */
	private List<JsonObject> runs(String from, String to, Predicate<JsonObject> keep) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject r : runs())
			if (str(r, "Rundate").compareTo(from) >= 0 && str(r, "Rundate").compareTo(to) <= 0 && keep.test(r))
				out.add(r);
		return out;
	}

	/** The org chain of the route that a run record was driven on. */
	private List<String> routeChain(JsonObject run) {
		return chain(str(find("routes", "RouteId", str(run, "Routeid")), "Orgid"));
	}

	/** Revenue of an org (with the orgs below it) or a route between startTime and endTime, its parts below it. */
	private JsonObject orgSum(Map<String, String> p) {
		String from = day(p.get("startTime"), false), to = day(p.get("endTime"), true);
		String orgId = p.getOrDefault("orgid", ""), routeId = p.getOrDefault("routeid", "");
		JsonArray parts = new JsonArray();
		JsonObject out;
		if (!routeId.isEmpty()) {
			JsonObject route = find("routes", "RouteId", routeId);
			out = revenue(routeId, str(route, "RouteName"), str(route, "Orgid"), "route", from, to,
					r -> str(r, "Routeid").equals(routeId));
		} else {
			JsonObject org = find("orgs", "OrgID", orgId);
			out = revenue(orgId, str(org, "OrgName"), str(org, "ParentID"), str(org, "OrgType"), from, to,
					r -> routeChain(r).contains(orgId));
			for (JsonElement e : data.getAsJsonArray("orgs")) {
				JsonObject o = e.getAsJsonObject();
				String id = str(o, "OrgID");
				if (str(o, "ParentID").equals(orgId) && !runs(from, to, r -> routeChain(r).contains(id)).isEmpty())
					parts.add(revenue(id, str(o, "OrgName"), orgId, str(o, "OrgType"), from, to,
							r -> routeChain(r).contains(id)));
			}
			for (JsonElement e : data.getAsJsonArray("routes")) {
				String id = str(e.getAsJsonObject(), "RouteId");
				if (str(e.getAsJsonObject(), "Orgid").equals(orgId)
						&& !runs(from, to, r -> str(r, "Routeid").equals(id)).isEmpty())
					parts.add(revenue(id, str(e.getAsJsonObject(), "RouteName"), orgId, "route", from, to,
							r -> str(r, "Routeid").equals(id)));
			}
		}
		out.add("SubOrgSumList", parts);
		return out;
	}

	/** The sums of the runs that pass the filter: rates in %, the totals since 1 January of the end date's year. */
	private JsonObject revenue(String id, String name, String parent, String type, String from, String to,
			Predicate<JsonObject> keep) {
		double miles = 0, cash = 0, ic = 0, cashTickets = 0, icTickets = 0, manCash = 0, manTickets = 0;
		for (JsonObject r : runs(from, to, keep)) {
			miles += r.get("Milenum").getAsDouble();
			cash += r.get("GeneralIncome").getAsDouble();
			ic += r.get("ICIncome").getAsDouble();
			cashTickets += r.get("GeneralTicketNum").getAsDouble();
			icTickets += r.get("ICTicketNum").getAsDouble();
			if (!str(r, "Attendant").isEmpty()) {
				manCash += r.get("GeneralIncome").getAsDouble();
				manTickets += r.get("GeneralTicketNum").getAsDouble();
			}
		}
		double totalMiles = 0, totalIncome = 0;
		for (JsonObject r : runs(to.substring(0, 4) + "-01-01", to, keep)) {
			totalMiles += r.get("Milenum").getAsDouble();
			totalIncome += r.get("GeneralIncome").getAsDouble() + r.get("ICIncome").getAsDouble();
		}
		double tickets = cashTickets + icTickets;
		JsonObject o = new JsonObject();
		o.addProperty("ID", id);
		o.addProperty("Name", name);
		o.addProperty("ParentID", parent);
		o.addProperty("Type", type);
		o.addProperty("Miles", miles);
		o.addProperty("Income", cash + ic);
		o.addProperty("GeneralTicketNum", cashTickets);
		o.addProperty("MileIncome", miles == 0 ? 0 : (cash + ic) / miles);
		o.addProperty("ICTicketRate", tickets == 0 ? 0 : icTickets * 100 / tickets);
		o.addProperty("CashTicketRate", tickets == 0 ? 0 : cashTickets * 100 / tickets);
		o.addProperty("ManCashIncome", manCash);
		o.addProperty("ManTicket", manTickets);
		o.addProperty("UnmanCashIncome", cash - manCash);
		o.addProperty("ICIncome", ic);
		o.addProperty("TotalMiles", totalMiles);
		o.addProperty("TotalIncome", totalIncome);
		return o;
	}

	/** The answer of one command of the EDAS command service, the JSON text that its string element holds. */
	private synchronized String command(String name, JsonObject para) {
		String userid = str(para, "userid"), orgid = str(para, "orgid");
		switch (name) {
		case "GetReportTypeList": {
			JsonObject o = new JsonObject();
			o.add("RESULT", data.getAsJsonArray("targetKinds"));
			return gson.toJson(o);
		}
		case "GetMonthlyPandect":
			return find("orgs", "OrgID", orgid) == null ? "" : monthly(str(para, "month"), orgid);
		case "GetDailyPandect": {
			List<JsonObject> columns = new ArrayList<JsonObject>();
			for (JsonElement e : data.getAsJsonArray("orgs"))
				if (str(e.getAsJsonObject(), "ParentID").equals(orgid))
					columns.add(e.getAsJsonObject());
			if (columns.isEmpty() && find("orgs", "OrgID", orgid) != null)
				columns.add(find("orgs", "OrgID", orgid));
			return columns.isEmpty() ? "" : daily(day(str(para, "date"), false), orgid, columns);
		}
		case "GetRealTimePandect": {
			String own = str(find("users", "UserID", userid), "OrgID");
			List<JsonObject> columns = new ArrayList<JsonObject>();
			for (JsonElement e : data.getAsJsonArray("orgs"))
				if (!own.isEmpty() && chain(str(e.getAsJsonObject(), "OrgID")).contains(own))
					columns.add(e.getAsJsonObject());
			return columns.isEmpty() ? "" : daily(day(str(para, "date"), false), own, columns);
		}
		default:
			return null;
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** The sum of an indicator's values (Days) or plans (Plans) of the org and the orgs below it, on the keys that pass. */
	private double indicator(String itemId, String orgId, String kind, Predicate<String> keep) {
		double sum = 0;
		for (JsonElement e : data.getAsJsonArray("targetValues")) {
			JsonObject v = e.getAsJsonObject();
			if (str(v, "ItemID").equals(itemId) && chain(str(v, "OrgID")).contains(orgId))
				for (Map.Entry<String, JsonElement> d : v.getAsJsonObject(kind).entrySet())
					if (keep.test(d.getKey()))
						sum += d.getValue().getAsDouble();
		}
		return Math.round(sum * 100) / 100.0;
	}

	/** part of whole in %, 0 without a whole. */
	private static double rate(double part, double whole) {
		return whole == 0 ? 0 : Math.round(part * 10000 / whole) / 100.0;
	}

	/** The month's report of the org: per indicator with data, the month and the year to date, planned, real, and last year's. */
	private String monthly(String month, String orgId) {
		String y = month.substring(0, 4), m = month.substring(4, 6), last = (Integer.parseInt(y) - 1) + "-" + m;
		int mm = Integer.parseInt(m);
		String prev = mm == 1 ? (Integer.parseInt(y) - 1) + "-12" : y + String.format("-%02d", mm - 1);
		JsonArray out = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("targetItems")) {
			JsonObject item = e.getAsJsonObject().deepCopy();
			String id = str(item, "REPORTITEMID");
			double real = indicator(id, orgId, "Days", d -> d.startsWith(y + "-" + m));
			double plan = indicator(id, orgId, "Plans", d -> d.equals(month));
			double lastReal = indicator(id, orgId, "Days", d -> d.startsWith(last));
			double total = indicator(id, orgId, "Days", d -> d.startsWith(y) && d.substring(5, 7).compareTo(m) <= 0);
			double totalPlan = indicator(id, orgId, "Plans", d -> d.startsWith(y) && d.compareTo(month) <= 0);
			double totalLast = indicator(id, orgId, "Days",
					d -> d.startsWith(last.substring(0, 4)) && d.substring(5, 7).compareTo(m) <= 0);
			if (real == 0 && plan == 0)
				continue;
			item.addProperty("orgId", orgId);
			item.addProperty("orgType", str(find("orgs", "OrgID", orgId), "OrgType"));
			item.addProperty("curMonthReal", real);
			item.addProperty("curMonthPlan", plan);
			item.addProperty("curMonthFinishRate", rate(real, plan));
			item.addProperty("curMonthLastReal", lastReal);
			item.addProperty("curMonthLastRate", rate(real - lastReal, lastReal));
			item.addProperty("prereal", indicator(id, orgId, "Days", d -> d.startsWith(prev)));
			item.addProperty("totalReal", total);
			item.addProperty("totalPlan", totalPlan);
			item.addProperty("totalFinishRate", rate(total, totalPlan));
			item.addProperty("totalLastReal", totalLast);
			item.addProperty("totalLastRate", rate(total - totalLast, totalLast));
			out.add(item);
		}
		JsonObject o = new JsonObject();
		o.add("RESULT", out);
		return gson.toJson(o);
	}

	/** The day's report: per indicator with data that day, the org's sum, its change on last year's day in %, a cell per column org. */
	private String daily(String date, String orgId, List<JsonObject> columns) {
		String lastYear = (Integer.parseInt(date.substring(0, 4)) - 1) + date.substring(4);
		JsonArray out = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("targetItems")) {
			JsonObject item = e.getAsJsonObject().deepCopy();
			String id = str(item, "REPORTITEMID");
			double sum = indicator(id, orgId, "Days", date::equals);
			if (sum == 0)
				continue;
			double last = indicator(id, orgId, "Days", lastYear::equals);
			item.addProperty("sumOrgrealdata", String.valueOf(sum));
			item.addProperty("sumOrgtongbi", rate(sum - last, last) + "%");
			JsonArray cells = new JsonArray();
			for (int i = 0; i < columns.size(); i++) {
				JsonObject cell = new JsonObject();
				cell.addProperty("DaylyDate", date);
				cell.addProperty("accorgtype", str(columns.get(i), "OrgType"));
				cell.addProperty("orgname", str(columns.get(i), "OrgName"));
				cell.addProperty("allorgid", str(columns.get(i), "OrgID"));
				cell.addProperty("orgorder", i + 1);
				cell.addProperty("realdata", indicator(id, str(columns.get(i), "OrgID"), "Days", date::equals));
				cell.addProperty("sortorder", i + 1);
				cells.add(cell);
			}
			item.add("orgdata", cells);
			out.add(item);
		}
		return gson.toJson(out);
	}
}
