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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
				JsonObject para = JsonParser.parseString(p.getOrDefault("paraList", "{}")).getAsJsonObject();
				String text = bareCommand(p.getOrDefault("command", ""), para);
				if (text == null) {
					JsonObject result = new JsonObject();
					result.add("RESULT", command(p.getOrDefault("command", ""), para));
					text = gson.toJson(result);
				}
				send(ex, 200, "text/xml;charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">"
						+ xml(text) + "</string>").getBytes(StandardCharsets.UTF_8));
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
		case "Query_MonitorFeedback":
			return select("monitorFeedback", r -> true, "mon_time", "");
		case "Query_OperatingSum":
			return operatingSum(p);
		case "Query_OperatingDetail": {
			JsonArray out = new JsonArray();
			for (JsonObject t : operatingTrips(p.getOrDefault("ID", "").split("\\|", -1))) {
				JsonArray row = new JsonArray();
				for (String k : new String[] { "DisplanID", "ShiftNum", "Busname", "Driver", "Mile", "StartStation", "EndStaion",
						"OnWorktime", "OffWorktime", "LeaveTime", "ArriveTime" })
					row.add(str(t, k));
				row.add(t.get("NonOperating").getAsBoolean() ? "非营运" : "营运");
				out.add(row);
			}
			return out;
		}
		case "Query_DisplanInfoByOrgid":
			return displanInfo(p);
		case "Query_RouteStation":
			return filter("routeStations", r -> str(r, "RouteName").equals(p.get("RouteName")));
		case "Query_BusPosition":
			return filter("busPositions", r -> p.getOrDefault("RouteName", "").isEmpty()
					|| str(r, "RouteName").equals(p.get("RouteName")));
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
		case "Query_OwnMoneySum": {
			String from = day(p.get("StartTime")), to = day(p.get("EndTime"));
			JsonArray out = select("duties", r -> str(r, "CardID").equals(p.get("Cardid"))
					&& (from.isEmpty() || str(r, "RecordDate").compareTo(from) >= 0)
					&& (to.isEmpty() || str(r, "RecordDate").compareTo(to) <= 0), "RecordDate", "CardID");
			for (JsonElement e : out) {
				JsonObject d = e.getAsJsonObject();
				double add = 0, deduct = 0;
				String recorder = "";
				for (JsonElement m : select("ownMoneys", r -> str(r, "Dutyid").equals(str(d, "Dutyid")), "RecordDate", "")) {
					JsonObject o = m.getAsJsonObject();
					add += str(o, "CountType").equals("新增") ? o.get("Count").getAsDouble() : 0;
					deduct += str(o, "CountType").equals("扣减") ? o.get("Count").getAsDouble() : 0;
					recorder = recorder.isEmpty() ? str(o, "Recorder") : recorder;
				}
				d.addProperty("AddCount", add);
				d.addProperty("DCount", deduct);
				d.addProperty("Recorder", recorder);
			}
			return out;
		}
		case "Query_OwnMoneyDetail": {
			JsonObject duty = find("duties", "Dutyid", p.get("Dutyid"));
			JsonArray out = select("ownMoneys", r -> duty != null && str(r, "Dutyid").equals(str(duty, "Dutyid")),
					"RecordDate", "");
			for (JsonElement e : out)
				for (String key : new String[] { "Shift", "OnWorkTime", "OffWorkTime" })
					e.getAsJsonObject().addProperty(key, str(duty, key));
			return out;
		}
		case "Manage_OwnMoneyMng":
			return manageOwnMoney(p);
		case "Query_WareHouseList":
			return filter("warehouses", r -> (str(r, "WareHouseName") + str(r, "WareHouseNo")).contains(p.getOrDefault("key", "")));
		case "Query_SupplierList":
			return filter("suppliers", r -> (str(r, "SupplierName") + str(r, "SupplierNo")).contains(p.getOrDefault("key", "")));
		case "Query_StockSumByWareHouse":
			return stockSum(p, false);
		case "Query_StockSumBySupplier":
			return stockSum(p, true);
		case "Query_StockItems": {
			JsonArray out = new JsonArray();
			for (JsonObject s : stock(p)) {
				JsonObject o = stockRow(s, true);
				o.addProperty("StandardInfo", str(s, "StandardInfo"));
				o.addProperty("Price", String.format("%.2f", s.get("Price").getAsDouble()));
				o.addProperty("Num", str(s, "Num"));
				o.addProperty("TotalSum", String.format("%.2f", s.get("Num").getAsDouble() * s.get("Price").getAsDouble()));
				out.add(o);
			}
			return out;
		}
		case "Query_GetStockbillOrgSum":
			return orgSum(p, bills(p, p.get("wareHouseId")));
		case "Query_StockbillInfoByWareHouse": {
			JsonArray out = new JsonArray();
			for (JsonObject b : bills(p, p.get("wareHouseid")))
				if (any(p.get("busid"), str(b, "Busid")) && (p.getOrDefault("orgid", "").isEmpty()
						|| chain(str(b, "Orgid")).contains(p.get("orgid"))))
					out.add(billInfo(b));
			return out;
		}
		case "Query_GetMaintainSumInfo":
			return maintainNode(p);
		case "Query_AllWorkorderInfo":
			return workorders(o -> any(p.get("Busid"), str(o, "Busid")), p.get("StartTime"), p.get("EndTime"));
		case "Query_WorkorderInfo":
			return workorders(o -> any(p.get("Buselfid"), str(o, "Busname")), p.get("StartTime"), p.get("EndTime"));
		case "Query_StockbillInfoByOrder": {
			JsonArray out = new JsonArray();
			for (JsonElement b : filter("stockbills", b -> str(b, "Orderno").equals(p.get("orderno"))))
				out.add(billInfo(b.getAsJsonObject()));
			return out;
		}
		case "Query_TembusdefassInfo":
			return filter("busPlans", r -> any(p.get("Buselfid"), str(r, "Busname"))
					&& inRange(str(r, "Defplandate"), p.get("StartTime"), p.get("EndTime")));
		case "Query_FuelConsumeList": {
			Map<String, JsonObject> days = new LinkedHashMap<String, JsonObject>();
			for (JsonElement e : fuel(p, r -> true)) {
				JsonObject r = e.getAsJsonObject();
				String day = day(str(r, "Runningdate"));
				JsonObject sum = days.computeIfAbsent(str(r, "Busname") + day, k -> {
					JsonObject o = r.deepCopy();
					o.addProperty("Runningdate", day);
					o.addProperty("Fuelname", "");
					o.addProperty("fueltype", "");
					o.addProperty("Fuelnum", "0");
					return o;
				});
				double total = sum.get("Fuelnum").getAsDouble() + r.get("Fuelnum").getAsDouble();
				sum.addProperty("Fuelnum", new DecimalFormat("0.##").format(total));
			}
			JsonArray out = new JsonArray();
			days.values().forEach(out::add);
			return out;
		}
		case "Query_FuelConsumeDetail":
			return fuel(p, r -> str(r, "Busname").equals(p.get("Busname"))
					&& day(str(r, "Runningdate")).equals(p.get("Runningdate")));
		case "Query_DssticketreceiptOrgSUM":
			return orgSum(p);
		case "Query_BusdaymileSUMByDriver":
			return byDriver(p, "StartTime");
		case "Query_IncomeSUMByDriver":
			return byDriver(p, "EndTime");
		case "Query_BusdayByDriver": {
			JsonArray out = new JsonArray();
			for (JsonObject r : driverRuns(p, p.getOrDefault("EndTime", ""))) {
				r.addProperty("IClIncome", r.get("ICIncome").getAsDouble());
				out.add(r);
			}
			return out;
		}
		case "Query_WorkerBalance":
			return workerBalance(p);
		case "Query_AttendanceDetail":
			return attendance(p.getOrDefault("ID", ""));
		case "Upload_Picture": {
			String fileName = p.getOrDefault("FileName", ""), content = p.getOrDefault("Content", "");
			if (fileName.isEmpty() || content.isEmpty())
				return result(false, "没有图片");
			if (!data.has("pictures"))
				data.add("pictures", new JsonObject());
			data.getAsJsonObject("pictures").addProperty(fileName, content);
			return result(true, fileName);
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

	/** The employee's meal-card records of one kind between StartDate and EndDate (y-M-d, either may be empty), newest first. */
	private JsonArray cardRecords(String kind, String timeKey, Map<String, String> p) {
		String from = p.getOrDefault("StartDate", ""), to = p.getOrDefault("EndDate", "");
		return select(kind, r -> str(r, "EmpID").equals(p.get("EmpID")) && inRange(str(r, timeKey), from, to), timeKey, "EmpID");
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

	/**
	 * The body is a zip whose only entry, version.txt, holds the edition name and number followed
	 * by 4096 spaces, stored without compression. It has no AndroidManifest.xml and no compiled
	 * code, so Android's package installer cannot install it, unlike a real APK, which needs both.
	 */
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

	/** Turns the day offsets in the RunDate of each record of that kind into dates counted from today. */
	private void runDates(String kind) {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		for (JsonElement e : data.getAsJsonArray(kind)) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_YEAR, e.getAsJsonObject().get("RunDate").getAsInt());
			e.getAsJsonObject().addProperty("RunDate", day.format(c.getTime()));
		}
	}

	/**
	 * The operating rows of a day: the picked company or fleet (all companies: each company), then its
	 * routes, each [id, name, buses, km, planned, finished, income]; the id names day, state and scope.
	 */
	private JsonArray operatingSum(Map<String, String> p) {
		String day = day(p.getOrDefault("RunDate", "")), state = p.getOrDefault("State", "");
		String company = any(p.get("Company")), team = any(p.get("Team")), route = any(p.get("Route")).replaceAll("车$", "");
		List<String[]> scopes = new ArrayList<String[]>(), routes = new ArrayList<String[]>();
		for (JsonObject t : operatingTrips(new String[] { day, state, company, team, route })) {
			String[] scope = { day, state, str(t, "Company"), team, "" }, line = { day, state, str(t, "Company"), team, str(t, "RouteName") };
			if (scopes.stream().noneMatch(s -> Arrays.equals(s, scope)))
				scopes.add(scope);
			if (routes.stream().noneMatch(r -> Arrays.equals(r, line)))
				routes.add(line);
		}
		scopes.addAll(routes);
		JsonArray out = new JsonArray();
		for (String[] scope : scopes) {
			List<JsonObject> trips = operatingTrips(scope);
			Set<String> buses = new HashSet<String>();
			double km = 0, income = 0;
			int finished = 0;
			for (JsonObject t : trips) {
				buses.add(str(t, "Busname"));
				km += t.get("Mile").getAsDouble();
				income += t.get("Income").getAsDouble();
				finished += t.get("IsFinised").getAsInt();
			}
			JsonArray row = new JsonArray();
			row.add(String.join("|", scope));
			row.add(!scope[4].isEmpty() ? scope[4] : !scope[3].isEmpty() ? scope[3] : scope[2]);
			for (Object v : new Object[] { buses.size(), String.format("%.1f", km), trips.size(), finished, String.format("%.2f", income) })
				row.add(String.valueOf(v));
			out.add(row);
		}
		return out;
	}

	/** The operating trips of [day, state ("", 待发 or 完成), company, fleet, route], an empty part meaning all. */
	private List<JsonObject> operatingTrips(String[] id) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		if (id.length < 5)
			return out;
		for (JsonElement e : data.getAsJsonArray("trips")) {
			JsonObject t = e.getAsJsonObject();
			boolean state = id[1].equals("待发") ? !str(t, "ISSent").equals("1") : !id[1].equals("完成") || t.get("IsFinised").getAsInt() == 1;
			if (t.has("Company") && str(t, "RunDate").equals(id[0]) && state && (id[2].isEmpty() || str(t, "Company").equals(id[2]))
					&& (id[3].isEmpty() || str(t, "Team").equals(id[3])) && (id[4].isEmpty() || str(t, "RouteName").equals(id[4])))
				out.add(t);
		}
		return out;
	}

	/** A form's choice, empty for a 全部… entry. */
	private static String any(String choice) {
		return choice == null || choice.startsWith("全部") ? "" : choice;
	}

	/**
	 * The plan figures of an org, route or bus over the trips between RunDateFrom and RunDateTo in
	 * one direction ("" all): an org lists the orgs below it, a fleet (type 3) its routes (those with
	 * trips), a route or bus its trips.
	 */
	private JsonObject displanInfo(Map<String, String> p) {
		String from = day(p.getOrDefault("RunDateFrom", "")), to = day(p.getOrDefault("RunDateTo", ""));
		String direction = p.getOrDefault("direction", ""), busId = p.getOrDefault("busid", ""), routeId = p.getOrDefault("routeid", "");
		Predicate<JsonObject> inRange = t -> str(t, "RunDate").compareTo(from) >= 0 && str(t, "RunDate").compareTo(to) <= 0
				&& (direction.isEmpty() || str(t, "Direction").equals(direction));
		JsonObject out;
		if (!busId.isEmpty() || !routeId.isEmpty()) {
			JsonObject bus = find("buses", "Busid", busId), route = find("routes", "RouteId", routeId);
			Predicate<JsonObject> mine = bus != null ? t -> str(t, "Busname").equals(str(bus, "Cardid"))
					: t -> route != null && str(t, "RouteName").equals(str(route, "RouteName"));
			out = figures(mine.and(inRange));
			JsonArray trips = new JsonArray();
			for (JsonElement e : data.getAsJsonArray("trips"))
				if (mine.and(inRange).test(e.getAsJsonObject())) {
					JsonObject t = e.getAsJsonObject().deepCopy();
					for (String k : new String[] { "EmpID", "RunDate", "NonOperating", "Direction", "Company", "Team", "Income", "OnWorktime", "OffWorktime" })
						t.remove(k);
					trips.add(t);
				}
			out.add("DisplanDetailList", trips);
			return out;
		}
		String orgId = p.getOrDefault("orgid", "");
		JsonObject org = find("orgs", "OrgID", orgId);
		out = figures(inOrg(orgId).and(inRange));
		JsonArray rows = new JsonArray();
		if (str(org, "OrgType").equals("3")) {
			for (JsonElement e : data.getAsJsonArray("routes"))
				if (str(e.getAsJsonObject(), "Orgid").equals(orgId)) {
					JsonObject r = e.getAsJsonObject();
					JsonObject row = figures(t -> str(t, "RouteName").equals(str(r, "RouteName")) && inRange.test(t));
					planRow(row, str(r, "RouteId"), str(r, "RouteName"), "", orgId, "route");
					if (!str(row, "VehicleNumber").equals("0"))
						rows.add(row);
				}
		} else {
			for (JsonElement e : data.getAsJsonArray("orgs"))
				if (str(e.getAsJsonObject(), "ParentID").equals(orgId)) {
					JsonObject o = e.getAsJsonObject();
					JsonObject row = figures(inOrg(str(o, "OrgID")).and(inRange));
					planRow(row, str(o, "OrgID"), str(o, "OrgName"), str(o, "OrgType"), orgId, "org");
					if (!str(row, "VehicleNumber").equals("0"))
						rows.add(row);
				}
		}
		out.add("DisplanInfoList", rows);
		return out;
	}

	/** Trips on the routes of the org or of the orgs below it. */
	private Predicate<JsonObject> inOrg(String orgId) {
		return t -> {
			JsonObject route = find("routes", "RouteName", str(t, "RouteName"));
			return route != null && chain(str(route, "Orgid")).contains(orgId);
		};
	}

	private static void planRow(JsonObject row, String id, String name, String orgType, String parentId, String type) {
		row.addProperty("ID", id);
		row.addProperty("Name", name);
		row.addProperty("OrgType", orgType);
		row.addProperty("ParentID", parentId);
		row.addProperty("Type", type);
	}

	/** Planned and finished km and trips, buses, completion and the share of buses out at the morning and evening peaks. */
	private JsonObject figures(Predicate<JsonObject> keep) {
		double[] sums = new double[7];
		Set<String> buses = new HashSet<String>(), morning = new HashSet<String>(), evening = new HashSet<String>();
		for (JsonElement e : data.getAsJsonArray("trips")) {
			JsonObject t = e.getAsJsonObject();
			if (!keep.test(t))
				continue;
			boolean op = !t.get("NonOperating").getAsBoolean(), done = t.get("IsFinised").getAsInt() == 1;
			double mile = t.get("Mile").getAsDouble();
			sums[0] += op ? mile : 0;
			sums[1] += op ? 1 : 0;
			sums[2] += op && done ? mile : 0;
			sums[3] += op && done ? 1 : 0;
			sums[4] += !op && done ? mile : 0;
			sums[5] += op && done ? 1 : 0;
			sums[6] += !op && done ? 1 : 0;
			String bus = str(t, "Busname"), leave = str(t, "LeaveTime");
			buses.add(bus);
			if (op && leave.compareTo("06:30") >= 0 && leave.compareTo("09:00") <= 0)
				morning.add(bus);
			if (op && leave.compareTo("16:30") >= 0 && leave.compareTo("19:00") <= 0)
				evening.add(bus);
		}
		JsonObject o = new JsonObject();
		String[] names = { "MilePlanSum", "SeqPlanSum", "MileFinishSum", "SeqFinishSum", "NonSeqMileFinishSum", "YYSeq", "FYYSeq" };
		for (int i = 0; i < names.length; i++)
			o.addProperty(names[i], sums[i]);
		o.addProperty("VehicleNumber", String.valueOf(buses.size()));
		o.addProperty("SeqCompletionRate", sums[1] == 0 ? "" : String.format("%.2f", sums[3] * 100 / sums[1]));
		o.addProperty("MorningPeak", buses.isEmpty() ? "" : String.format("%.2f", morning.size() * 100.0 / buses.size()));
		o.addProperty("EveingPeak", buses.isEmpty() ? "" : String.format("%.2f", evening.size() * 100.0 / buses.size()));
		return o;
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

	/** Adds an entry to today's duty of EmpID's card (made when missing), or edits OwnMoneyID's; Msg = the duty. */
	private JsonObject manageOwnMoney(Map<String, String> p) {
		String id = p.getOrDefault("OwnMoneyID", ""), type = p.getOrDefault("CountType", "");
		double count;
		try {
			count = Double.parseDouble(p.getOrDefault("MoneyCount", ""));
		} catch (NumberFormatException e) {
			count = 0;
		}
		JsonObject m = id.isEmpty() ? null : find("ownMoneys", "OwnMoneyID", id);
		JsonObject u = find("users", "EmpID", p.get("EmpID"));
		String why = count <= 0 ? "请输入金额" : !id.isEmpty() && m == null ? "私款记录不存在"
				: id.isEmpty() && !type.matches("[01]") ? "请选择新增或扣减" : u == null ? "无此员工" : null;
		JsonObject o = new JsonObject();
		o.addProperty("IsSuccess", why == null);
		if (why != null) {
			o.addProperty("Msg", why);
			return o;
		}
		if (m == null) {
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			JsonObject duty = null;
			for (JsonElement e : data.getAsJsonArray("duties"))
				if (str(e.getAsJsonObject(), "CardID").equals(str(u, "CardID"))
						&& str(e.getAsJsonObject(), "RecordDate").equals(today))
					duty = e.getAsJsonObject();
			if (duty == null) {
				duty = new JsonObject();
				duty.addProperty("Dutyid", "D" + (data.getAsJsonArray("duties").size() + 1));
				duty.addProperty("CardID", str(u, "CardID"));
				duty.addProperty("RecordDate", today);
				data.getAsJsonArray("duties").add(duty);
			}
			m = new JsonObject();
			m.addProperty("OwnMoneyID", "M" + (data.getAsJsonArray("ownMoneys").size() + 1));
			m.addProperty("Dutyid", str(duty, "Dutyid"));
			m.addProperty("RecordDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			m.addProperty("Recorder", str(u, "Name"));
			data.getAsJsonArray("ownMoneys").add(m);
		}
		m.addProperty("Count", count);
		m.addProperty("Memo", p.getOrDefault("Memo", ""));
		if (type.matches("[01]"))
			m.addProperty("CountType", type.equals("0") ? "新增" : "扣减");
		o.addProperty("Msg", str(m, "Dutyid"));
		return o;
	}

	/** Seed stock rows with the warehouse and supplier asked (empty = any) whose material number and name hold the text asked. */
	private List<JsonObject> stock(Map<String, String> p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("stock")) {
			JsonObject s = e.getAsJsonObject();
			if (any(p.get("wareHouseid"), str(s, "WareHouseID")) && any(p.get("supplierid"), str(s, "SupplierID"))
					&& str(s, "MaterialNo").contains(p.getOrDefault("materialNo", ""))
					&& str(s, "MaterialName").contains(p.getOrDefault("materialName", "")))
				rows.add(s);
		}
		return rows;
	}

	private static boolean any(String asked, String value) {
		return asked == null || asked.isEmpty() || asked.equals(value);
	}

	/** A stock row's warehouse and material, with its supplier or with the supplier left empty. */
	private JsonObject stockRow(JsonObject s, boolean withSupplier) {
		JsonObject o = new JsonObject();
		o.addProperty("WareHouseID", str(s, "WareHouseID"));
		o.addProperty("WareHouseName", str(find("warehouses", "WareHouseID", str(s, "WareHouseID")), "WareHouseName"));
		o.addProperty("SupplierID", withSupplier ? str(s, "SupplierID") : "");
		o.addProperty("SupplierName", withSupplier ? str(find("suppliers", "SupplierID", str(s, "SupplierID")), "SupplierName") : "");
		o.addProperty("MaterialNo", str(s, "MaterialNo"));
		o.addProperty("MaterialName", str(s, "MaterialName"));
		return o;
	}

	/** Stock summed (Num, TotalSum) per warehouse and material, or per warehouse, supplier and material. */
	private JsonArray stockSum(Map<String, String> p, boolean bySupplier) {
		Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
		Map<String, double[]> sums = new HashMap<String, double[]>();
		for (JsonObject s : stock(p)) {
			JsonObject row = stockRow(s, bySupplier);
			String key = row.toString();
			groups.putIfAbsent(key, row);
			double[] sum = sums.computeIfAbsent(key, k -> new double[2]);
			sum[0] += s.get("Num").getAsDouble();
			sum[1] += s.get("Num").getAsDouble() * s.get("Price").getAsDouble();
		}
		JsonArray out = new JsonArray();
		for (Map.Entry<String, JsonObject> g : groups.entrySet()) {
			g.getValue().addProperty("Num", new DecimalFormat("0.##").format(sums.get(g.getKey())[0]));
			g.getValue().addProperty("TotalSum", String.format("%.2f", sums.get(g.getKey())[1]));
			out.add(g.getValue());
		}
		return out;
	}

	/** Stock-issue bills from the warehouse asked (empty = any) between startTime and endTime (empty = open). */
	private List<JsonObject> bills(Map<String, String> p, String wareHouse) {
		String from = day(p.get("startTime")), to = day(p.get("endTime"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("stockbills")) {
			JsonObject b = e.getAsJsonObject();
			String d = str(b, "Billdate");
			if (any(wareHouse, str(b, "WareHouseID")) && (from.isEmpty() || d.compareTo(from) >= 0)
					&& (to.isEmpty() || d.compareTo(to) <= 0))
				rows.add(b);
		}
		return rows;
	}

	/**
	 * The consumption tree node that the parameters name, the first set of busid, routeid and orgid, with those of
	 * its children that consumed: an org's orgs, a team's routes and its bills without bus (一般出库, ID "0"), a
	 * route's buses.
	 */
	private JsonObject orgSum(Map<String, String> p, List<JsonObject> bills) {
		String busid = p.getOrDefault("busid", ""), routeid = p.getOrDefault("routeid", ""), orgid = p.getOrDefault("orgid", "");
		JsonArray children = new JsonArray();
		JsonObject node;
		if (!busid.isEmpty()) {
			JsonObject bus = find("buses", "Busid", busid);
			node = node(busid, str(bus, "Busselfid"), str(bus, "Routeid"), "bus", bills, b -> str(b, "Busid").equals(busid));
		} else if (!routeid.isEmpty()) {
			JsonObject route = find("routes", "RouteId", routeid);
			node = node(routeid, str(route, "RouteName"), str(route, "Orgid"), "route", bills, b -> str(b, "Routeid").equals(routeid));
			for (JsonElement e : filter("buses", r -> str(r, "Routeid").equals(routeid))) {
				String id = str(e.getAsJsonObject(), "Busid");
				consumed(children, node(id, str(e.getAsJsonObject(), "Busselfid"), routeid, "bus", bills, b -> str(b, "Busid").equals(id)));
			}
		} else {
			JsonObject org = find("orgs", "OrgID", orgid);
			node = node(orgid, str(org, "OrgName"), str(org, "ParentID"), str(org, "OrgType"), bills,
					b -> chain(str(b, "Orgid")).contains(orgid));
			for (JsonElement e : filter("orgs", r -> str(r, "ParentID").equals(orgid))) {
				String id = str(e.getAsJsonObject(), "OrgID");
				consumed(children, node(id, str(e.getAsJsonObject(), "OrgName"), orgid, str(e.getAsJsonObject(), "OrgType"), bills,
						b -> chain(str(b, "Orgid")).contains(id)));
			}
			for (JsonElement e : filter("routes", r -> str(r, "Orgid").equals(orgid))) {
				String id = str(e.getAsJsonObject(), "RouteId");
				consumed(children, node(id, str(e.getAsJsonObject(), "RouteName"), orgid, "route", bills, b -> str(b, "Routeid").equals(id)));
			}
			consumed(children, node("0", "一般出库", orgid, "route", bills, b -> str(b, "Busid").equals("0") && str(b, "Orgid").equals(orgid)));
		}
		node.add("listSum", children);
		return node;
	}

	private static void consumed(JsonArray children, JsonObject node) {
		if (node.get("TotalSum").getAsDouble() > 0)
			children.add(node);
	}

	private static JsonObject node(String id, String name, String parent, String type, List<JsonObject> bills, Predicate<JsonObject> in) {
		JsonObject o = new JsonObject();
		o.addProperty("ID", id);
		o.addProperty("Name", name);
		o.addProperty("ParentID", parent);
		o.addProperty("Type", type);
		double sum = 0;
		for (JsonObject b : bills)
			if (in.test(b))
				sum += b.get("Count").getAsDouble() * b.get("Price").getAsDouble();
		o.addProperty("TotalSum", Math.round(sum * 100) / 100.0);
		return o;
	}

	/** One bill line with the names of its bus, material, warehouse, supplier and team, and its total. */
	private JsonObject billInfo(JsonObject b) {
		JsonObject o = new JsonObject();
		for (String k : new String[] { "BillNo", "Billdate", "MaterialNo", "Jobtype", "Empname", "Orderno" })
			o.addProperty(k, str(b, k));
		o.addProperty("Busname", str(find("buses", "Busid", str(b, "Busid")), "Busselfid"));
		o.addProperty("Materialname", str(find("stock", "MaterialNo", str(b, "MaterialNo")), "MaterialName"));
		o.addProperty("Warehousename", str(find("warehouses", "WareHouseID", str(b, "WareHouseID")), "WareHouseName"));
		o.addProperty("Suppliername", str(find("suppliers", "SupplierID", str(b, "SupplierID")), "SupplierName"));
		o.addProperty("LYORG", str(find("orgs", "OrgID", str(b, "Orgid")), "OrgName"));
		o.addProperty("Count", b.get("Count").getAsDouble());
		o.addProperty("Price", b.get("Price").getAsDouble());
		o.addProperty("Totalsum", Math.round(b.get("Count").getAsDouble() * b.get("Price").getAsDouble() * 100) / 100.0);
		return o;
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
		case "GetReportTypeList@":
			return data.getAsJsonArray("targetKinds");
		case "GetMonthlyPandect@":
			return monthly(str(para, "month"), str(para, "orgid"));
		default:
			return new JsonArray();
		}
	}

	/** A WebForApp report page built from the data and the query; null for an unknown page. */
	private synchronized String webPage(String name, Map<String, String> p) {
		if (name.equals("AppOrgCompare.aspx"))
			return orgComparePage(p);
		if (name.equals("AppTimeProcess.aspx"))
			return timeProcessPage(p);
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

	/** Query_GetMaintainSumInfo: the node that busid, routeid or orgid names, with its work-order counts and its children's. */
	private JsonObject maintainNode(Map<String, String> p) {
		String bus = p.getOrDefault("busid", ""), route = p.getOrDefault("routeid", ""), org = p.getOrDefault("orgid", "");
		JsonObject node;
		List<JsonObject> children = new ArrayList<JsonObject>();
		if (!bus.isEmpty()) {
			JsonObject b = find("buses", "Busid", bus);
			node = treeRow(bus, str(b, "Busselfid"), str(b, "Routeid"), "bus");
		} else if (!route.isEmpty()) {
			JsonObject r = find("routes", "RouteId", route);
			node = treeRow(route, str(r, "RouteName"), str(r, "Orgid"), "route");
			for (JsonElement e : filter("buses", b -> str(b, "Routeid").equals(route)))
				children.add(treeRow(str(e.getAsJsonObject(), "Busid"), str(e.getAsJsonObject(), "Busselfid"), route, "bus"));
		} else {
			JsonObject o = find("orgs", "OrgID", org);
			node = treeRow(org, str(o, "OrgName"), str(o, "ParentID"), str(o, "OrgType"));
			for (JsonElement e : filter("orgs", c -> str(c, "ParentID").equals(org)))
				children.add(treeRow(str(e.getAsJsonObject(), "OrgID"), str(e.getAsJsonObject(), "OrgName"), org, str(e.getAsJsonObject(), "OrgType")));
			for (JsonElement e : filter("routes", r -> str(r, "Orgid").equals(org)))
				children.add(treeRow(str(e.getAsJsonObject(), "RouteId"), str(e.getAsJsonObject(), "RouteName"), org, "route"));
		}
		JsonArray list = new JsonArray();
		for (JsonObject c : children) {
			count(c, p.get("startTime"), p.get("endTime"));
			list.add(c);
		}
		count(node, p.get("startTime"), p.get("endTime"));
		node.add("listSum", list);
		return node;
	}

	private static JsonObject treeRow(String id, String name, String parent, String type) {
		JsonObject o = new JsonObject();
		o.addProperty("ID", id);
		o.addProperty("Name", name);
		o.addProperty("ParentID", parent);
		o.addProperty("Type", type);
		return o;
	}

	/**
	 * The node's work orders reported in range, counted by kind and state: 保养 (caretype) planned, come in, finished,
	 * in work; 报修 (Createtype) reports; 维修 (mendtype) come in, finished, in work.
	 */
	private void count(JsonObject node, String from, String to) {
		String[] keys = { "BYJHS", "BYJXS", "BYWGS", "BYBYZ", "BXCS", "WXJXS", "WXWGS", "WXWXZ" };
		int[] n = new int[keys.length];
		for (JsonElement e : data.getAsJsonArray("workorders")) {
			JsonObject o = e.getAsJsonObject();
			if (!inRange(str(o, "Reportdate"), from, to) || !under(node, find("buses", "Busid", str(o, "Busid"))))
				continue;
			boolean in = !str(o, "Comeindate").isEmpty(), done = !str(o, "Finishdate").isEmpty();
			boolean care = !str(o, "caretype").isEmpty();
			if (care)
				n[0]++;
			if (str(o, "Createtype").equals("报修"))
				n[4]++;
			if (care || !str(o, "mendtype").isEmpty()) {
				int base = care ? 0 : 4;
				n[base + 1] += in ? 1 : 0;
				n[base + 2] += done ? 1 : 0;
				n[base + 3] += in && !done ? 1 : 0;
			}
		}
		for (int i = 0; i < keys.length; i++)
			node.addProperty(keys[i], n[i]);
	}

	/** Whether the bus lies under the tree node (an org of its route's org chain, its route, or the bus itself). */
	private boolean under(JsonObject node, JsonObject bus) {
		String id = str(node, "ID");
		switch (str(node, "Type")) {
		case "bus":
			return str(bus, "Busid").equals(id);
		case "route":
			return str(bus, "Routeid").equals(id);
		default:
			return chain(str(find("routes", "RouteId", str(bus, "Routeid")), "Orgid")).contains(id);
		}
	}

	/** The work orders of the bus filter reported in range, each with Factcost, the total of its stock-issue bills. */
	private JsonArray workorders(Predicate<JsonObject> bus, String from, String to) {
		JsonArray out = filter("workorders", o -> bus.test(o) && inRange(str(o, "Reportdate"), from, to));
		for (JsonElement e : out) {
			double cost = 0;
			for (JsonElement b : filter("stockbills", b -> str(b, "Orderno").equals(str(e.getAsJsonObject(), "OrderNo"))))
				cost += billInfo(b.getAsJsonObject()).get("Totalsum").getAsDouble();
			e.getAsJsonObject().addProperty("Factcost", String.format("%.2f", cost));
		}
		return out;
	}

	/** The fuel records of the buses of the user's org (EmpID) and the orgs below it that pass the filter, newest first. */
	private JsonArray fuel(Map<String, String> p, Predicate<JsonObject> keep) {
		JsonObject u = find("users", "EmpID", p.get("EmpID"));
		return select("fuelRecords", r -> u != null && keep.test(r) && chain(str(find("routes", "RouteId",
				str(find("buses", "Busselfid", str(r, "Busname")), "Routeid")), "Orgid")).contains(str(u, "OrgID")),
				"Runningdate", "");
	}

	/** Whether the day lies between from and to (yyyy-MM-dd or y-M-d); an empty end is open. */
	private static boolean inRange(String day, String from, String to) {
		String d = day(day), f = day(from), t = day(to);
		return (f.isEmpty() || d.compareTo(f) >= 0) && (t.isEmpty() || d.compareTo(t) <= 0);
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

	/** The commands of the EDAS command service whose JSON text is a bare array; null for the others. */
	private synchronized String bareCommand(String name, JsonObject para) {
		String orgid = str(para, "orgid");
		List<JsonObject> columns = new ArrayList<JsonObject>();
		if (name.equals("GetDailyPandect@")) {
			for (JsonElement e : data.getAsJsonArray("orgs"))
				if (str(e.getAsJsonObject(), "ParentID").equals(orgid))
					columns.add(e.getAsJsonObject());
			if (columns.isEmpty() && find("orgs", "OrgID", orgid) != null)
				columns.add(find("orgs", "OrgID", orgid));
		} else if (name.equals("GetRealTimePandect@")) {
			orgid = str(find("users", "UserID", str(para, "userid")), "OrgID");
			for (JsonElement e : data.getAsJsonArray("orgs"))
				if (!orgid.isEmpty() && chain(str(e.getAsJsonObject(), "OrgID")).contains(orgid))
					columns.add(e.getAsJsonObject());
		} else
			return null;
		return columns.isEmpty() ? "" : daily(day(str(para, "date"), false), orgid, columns);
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
	private JsonArray monthly(String month, String orgId) {
		String y = month.substring(0, 4), m = month.substring(4, 6), last = (Integer.parseInt(y) - 1) + "-" + m;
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
			item.addProperty("prereal", lastReal);
			item.addProperty("totalReal", total);
			item.addProperty("totalPlan", totalPlan);
			item.addProperty("totalFinishRate", rate(total, totalPlan));
			item.addProperty("totalLastReal", totalLast);
			item.addProperty("totalLastRate", rate(total - totalLast, totalLast));
			out.add(item);
		}
		return out;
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

	/** The indicator's values of the orgs below orgid in one day (timeType 0, yyyy-MM-dd), month (1, yyyyMM) or year (2, yyyy). */
	private String orgComparePage(Map<String, String> p) {
		String item = p.getOrDefault("itemid", ""), date = p.getOrDefault("Date", ""), org = p.getOrDefault("orgid", "");
		String prefix = date.length() == 6 ? date.substring(0, 4) + "-" + date.substring(4) : date;
		StringBuilder b = page(str(find("targetItems", "REPORTITEMID", item), "REPORTITEMNAME") + " " + date + " 机构对比");
		for (JsonElement e : data.getAsJsonArray("orgs"))
			if (str(e.getAsJsonObject(), "ParentID").equals(org))
				b.append("<tr><td>").append(str(e.getAsJsonObject(), "OrgName")).append("</td><td>")
						.append(indicator(item, str(e.getAsJsonObject(), "OrgID"), "Days", d -> d.startsWith(prefix)))
						.append("</td></tr>");
		return b.append("</table></body></html>").toString();
	}

	/** Per month from FromDate to ToDate (yyyyMM): plan, real, completion in % beside the part of the month elapsed. */
	private String timeProcessPage(Map<String, String> p) {
		String item = p.getOrDefault("itemid", ""), org = p.getOrDefault("orgid", "");
		String from = p.getOrDefault("FromDate", ""), to = p.getOrDefault("ToDate", "");
		StringBuilder b = page(str(find("targetItems", "REPORTITEMID", item), "REPORTITEMNAME") + " 时间进度")
				.append("<tr><th>月份</th><th>计划</th><th>完成</th><th>完成率</th><th>时间进度</th></tr>");
		YearMonth today = YearMonth.now();
		for (YearMonth m = YearMonth.parse(from, DateTimeFormatter.ofPattern("yyyyMM"));
				m.format(DateTimeFormatter.ofPattern("yyyyMM")).compareTo(to) <= 0; m = m.plusMonths(1)) {
			String key = m.format(DateTimeFormatter.ofPattern("yyyyMM")), days = m.toString();
			double plan = indicator(item, org, "Plans", key::equals), real = indicator(item, org, "Days", d -> d.startsWith(days));
			double elapsed = m.isBefore(today) ? 100 : m.isAfter(today) ? 0
					: rate(LocalDate.now().getDayOfMonth(), m.lengthOfMonth());
			b.append("<tr><td>").append(key).append("</td><td>").append(plan).append("</td><td>").append(real)
					.append("</td><td>").append(rate(real, plan)).append("%</td><td>").append(elapsed).append("%</td></tr>");
		}
		return b.append("</table></body></html>").toString();
	}

	private static StringBuilder page(String title) {
		return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(title)
				.append("</title></head><body><h1>").append(title).append("</h1><table>");
	}

	/**
	 * The runs between StartTime and EndTime (y-M or y-M-d) of DriverID, or else of the drivers under the org of
	 * EmpID (all 1) or of EmpID alone, oldest first.
	 */
	private List<JsonObject> driverRuns(Map<String, String> p, String end) {
		String driver = p.getOrDefault("DriverID", ""), emp = p.getOrDefault("EmpID", "");
		String org = str(find("users", "EmpID", emp), "OrgID");
		List<JsonObject> rows = runs(day(p.get("StartTime"), false), day(end, true),
				r -> !driver.isEmpty() ? str(r, "DriverID").equals(driver)
						: "1".equals(p.get("all")) ? !org.isEmpty() && routeChain(r).contains(org)
								: str(r, "DriverID").equals(emp));
		rows.sort((a, b) -> str(a, "Rundate").compareTo(str(b, "Rundate")));
		return rows;
	}

	/** driverRuns summed per driver (miles, takings, tickets), with the buses, attendants and routes; Rundate the period. */
	private JsonArray byDriver(Map<String, String> p, String endKey) {
		String end = p.getOrDefault(endKey, "");
		String period = p.getOrDefault("StartTime", "") + (end.equals(p.get("StartTime")) ? "" : "至" + end);
		Map<String, JsonObject> sums = new LinkedHashMap<String, JsonObject>();
		String[] numbers = { "Milenum", "UnRunMilenum", "GeneralIncome", "GeneralTicketNum", "ICIncome", "ICTicketNum",
				"FreeICTicketNum" };
		for (JsonObject r : driverRuns(p, end)) {
			JsonObject o = sums.get(str(r, "DriverID"));
			if (o == null) {
				sums.put(str(r, "DriverID"), o = r.deepCopy());
				o.addProperty("Rundate", period);
				continue;
			}
			for (String key : numbers)
				o.addProperty(key, Math.round((o.get(key).getAsDouble() + r.get(key).getAsDouble()) * 100) / 100.0);
			for (String key : new String[] { "Busname", "Attendant", "Routeid" })
				if (!str(r, key).isEmpty() && !Arrays.asList(str(o, key).split(",")).contains(str(r, key)))
					o.addProperty(key, str(o, key).isEmpty() ? str(r, key) : str(o, key) + "," + str(r, key));
		}
		JsonArray out = new JsonArray();
		for (JsonObject o : sums.values()) {
			o.addProperty("IClIncome", o.get("ICIncome").getAsDouble());
			out.add(o);
		}
		return out;
	}

	/** The meal-card movements of CardID's employee between StartDate and EndDate (y-M-d, empty = open), newest first; payments count negative. */
	private JsonArray workerBalance(Map<String, String> p) {
		JsonObject u = find("users", "CardID", p.getOrDefault("CardID", ""));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		String[][] kinds = { { "consumeRecords", "ConsumeTime", "-1" }, { "rechargeRecords", "RechargeTime", "1" } };
		for (String[] k : kinds)
			for (JsonElement e : data.getAsJsonArray(k[0])) {
				JsonObject r = e.getAsJsonObject();
				if (u != null && str(r, "EmpID").equals(str(u, "EmpID"))
						&& inRange(str(r, k[1]), p.getOrDefault("StartDate", ""), p.getOrDefault("EndDate", ""))) {
					JsonObject o = new JsonObject();
					o.addProperty("Time", str(r, k[1]));
					o.addProperty("Place", str(r, "Place"));
					o.addProperty("Money", Integer.parseInt(k[2]) * r.get("Money").getAsDouble());
					o.addProperty("Balance", r.get("Balance").getAsDouble());
					rows.add(o);
				}
			}
		rows.sort((a, b) -> str(b, "Time").compareTo(str(a, "Time")));
		JsonArray out = new JsonArray();
		rows.forEach(out::add);
		return out;
	}

	/** Per driver of the trips of an operating row id: bus, route, first departure, last arrival and trips, by first departure. */
	private JsonArray attendance(String id) {
		Map<String, JsonObject> drivers = new LinkedHashMap<String, JsonObject>();
		List<JsonObject> trips = operatingTrips(id.split("\\|", -1));
		trips.sort((a, b) -> str(a, "LeaveTime").compareTo(str(b, "LeaveTime")));
		for (JsonObject t : trips) {
			JsonObject d = drivers.get(str(t, "Driver"));
			if (d == null) {
				d = new JsonObject();
				d.addProperty("Driver", str(t, "Driver"));
				d.addProperty("Busname", str(t, "Busname"));
				d.addProperty("RouteName", str(t, "RouteName"));
				d.addProperty("FirstLeaveTime", str(t, "LeaveTime"));
				d.addProperty("TripCount", 0);
				drivers.put(str(t, "Driver"), d);
			}
			d.addProperty("LastArriveTime", str(t, "ArriveTime"));
			d.addProperty("TripCount", d.get("TripCount").getAsInt() + 1);
		}
		JsonArray out = new JsonArray();
		drivers.values().forEach(out::add);
		return out;
	}
}
