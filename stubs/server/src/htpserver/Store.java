package htpserver;

/*
 * Data of the back-end stand-in (see BackEndServer): tables of rows, each row a map keyed by the
 * JSON field names, loaded from stubs/server/seed.json and changed by what the app sends; and the
 * SOAP methods, each computing its reply from these tables. Timestamp fields are held as
 * java.util.Date and go out as ISO-8601 with offset; files the app uploads land in UPLOADS/Result.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store
{
    static final File ROOT = new File("stubs/server");
    static final File UPLOADS = new File(System.getProperty("java.io.tmpdir"), "htpserver-uploads");

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ssXXX";
    /** Timestamp fields per table; the first is the row's own date, set to now when an insert lacks it. */
    private static final Map<String, List<String>> DATES = new HashMap<>();
    static
    {
        DATES.put("t_Object", Arrays.asList("f_LastModified"));
        DATES.put("t_Line", Arrays.asList("f_LastModified"));
        DATES.put("t_htpCate1", Arrays.asList("f_LastModified"));
        DATES.put("t_htpCate2", Arrays.asList("f_RegDate"));
        DATES.put("t_SurveyItem", Arrays.asList("f_LastModified"));
        DATES.put("t_News", Arrays.asList("f_RegDate"));
        DATES.put("t_Qa", Arrays.asList("f_RegDate", "f_AnswerDate"));
        DATES.put("t_MemberDevice", Arrays.asList("f_RegDate"));
        DATES.put("t_MemberResult", Arrays.asList("f_Test_Date"));
        DATES.put("t_TestResult_Payment", Arrays.asList("f_Test_Date", "f_Finish_Date"));
    }
    /** The synced catalogue: the *_GetbyDate method of each table. */
    private static final Map<String, String> SYNCED = new LinkedHashMap<>();
    static
    {
        SYNCED.put("Object_GetbyDate", "t_Object");
        SYNCED.put("Line_GetbyDate", "t_Line");
        SYNCED.put("HtpCate1_GetbyDate", "t_htpCate1");
        SYNCED.put("HtpCate2_GetbyDate", "t_htpCate2");
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .registerTypeHierarchyAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(new SimpleDateFormat(ISO).format(d)))
            .create();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    Store()
    {
        reset();
    }

    /** The live rows of a table (an empty table when it has none yet). */
    public synchronized List<Map<String, Object>> rows(String table)
    {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds a row under a new f_Idx, which it returns; String dates are parsed. */
    public synchronized int insert(String table, Map<String, Object> values)
    {
        Map<String, Object> row = new LinkedHashMap<>(values);
        int idx = 1;
        for (Map<String, Object> r : rows(table))
        {
            idx = Math.max(idx, num(r.get("f_Idx")) + 1);
        }
        row.put("f_Idx", idx);
        List<String> dates = DATES.getOrDefault(table, Collections.emptyList());
        for (String field : dates)
        {
            if (row.get(field) instanceof String)
            {
                row.put(field, parseDate((String) row.get(field)));
            }
        }
        if (!dates.isEmpty() && row.get(dates.get(0)) == null)
        {
            row.put(dates.get(0), new Date());
        }
        rows(table).add(row);
        return idx;
    }

    public synchronized boolean delete(String table, int idx)
    {
        return rows(table).removeIf(r -> num(r.get("f_Idx")) == idx);
    }

    /** Reloads the seed and deletes the uploaded files. */
    public synchronized void reset()
    {
        tables.clear();
        try (Reader in = new InputStreamReader(new FileInputStream(new File(ROOT, "seed.json")), StandardCharsets.UTF_8))
        {
            for (Map.Entry<String, JsonElement> table : gson.fromJson(in, JsonObject.class).entrySet())
            {
                List<Map<String, Object>> rows = rows(table.getKey());
                for (JsonElement row : table.getValue().getAsJsonArray())
                {
                    rows.add(toRow(table.getKey(), row.getAsJsonObject()));
                }
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        deleteTree(UPLOADS);
    }

    /** Answers one SOAP method from the tables; p holds its positional arguments. */
    synchronized String call(String method, List<String> p) throws IOException
    {
        switch (method)
        {
            case "getSettingByName":
                Map<String, Object> setting = first("t_Settings", "f_Name", arg(p, 0));
                return setting == null ? "" : gson.toJson(setting);
            case "getLastModified":
                Date last = new Date(0);
                for (String table : SYNCED.values())
                {
                    for (Map<String, Object> r : rows(table))
                    {
                        last = date(r, table).after(last) ? date(r, table) : last;
                    }
                }
                return new Timestamp(last.getTime()).toString();
            case "getListCode":
                List<Object> codes = new ArrayList<>();
                rows(arg(p, 0)).forEach(r -> codes.add(r.get("f_Code")));
                return gson.toJson(codes);
            case "Object_GetbyDate":
            case "Line_GetbyDate":
            case "HtpCate1_GetbyDate":
            case "HtpCate2_GetbyDate":
                String table = SYNCED.get(method);
                Date since = parseDate(arg(p, 0));
                return json(filter(table, r -> since == null || date(r, table).after(since)));
            case "Member_Select_By_Email":
                return json(filter("t_Member", r -> arg(p, 0).equals(r.get("f_Email"))));
            case "Member_Insert":
                Map<String, Object> member = toRow("t_Member", parse(arg(p, 0)));
                return first("t_Member", "f_Email", member.get("f_Email")) != null ? "0" : "" + insert("t_Member", member);
            case "Member_Update":
                Map<String, Object> changes = toRow("t_Member", parse(arg(p, 0)));
                Map<String, Object> stored = first("t_Member", "f_Idx", changes.get("f_Idx"));
                Map<String, Object> sameEmail = first("t_Member", "f_Email", changes.get("f_Email"));
                if (stored == null || (sameEmail != null && sameEmail != stored))
                {
                    return "0";
                }
                stored.putAll(changes);
                return "" + num(stored.get("f_Idx"));
            case "insertGCMID":
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("f_UserId", arg(p, 0));
                device.put("f_Member_Idx", num(arg(p, 1)));
                device.put("f_Token", arg(p, 2));
                Map<String, Object> known = first("t_MemberDevice", "f_Token", arg(p, 2));
                if (known == null)
                {
                    return "" + insert("t_MemberDevice", device);
                }
                known.putAll(device);
                return "" + num(known.get("f_Idx"));
            case "objectGetResult":
                // the daily result is the row of the object chosen first
                return json(filter("t_TestResultDaily", r -> arg(p, 0).split(",")[0].equals(r.get("f_Object_Code"))));
            case "getTestResult":
                return json(testResult(arg(p, 0)));
            case "SurveyItem_GetbyTypeCode_fCode":
                // a 5-character code with m/w third is for that sex only
                return json(ordered(filter("t_SurveyItem", r -> arg(p, 0).equals(r.get("f_Type_Code"))
                        && (String.valueOf(r.get("f_Code")).length() == 4 || String.valueOf(r.get("f_Code")).substring(2, 3).equals(arg(p, 1))))));
            case "Survey_Item_Anwser_GetbySurvey_Item_Idx":
                return json(ordered(filter("t_Survey_Item_Anwser", r -> num(r.get("f_Survey_Item_Idx")) == num(arg(p, 0)))));
            case "insertMemberResult":
                return "" + insert("t_MemberResult", toRow("t_MemberResult", parse(arg(p, 0))));
            case "insertTestResultPayment":
                return "" + insert("t_TestResult_Payment", toRow("t_TestResult_Payment", parse(arg(p, 0))));
            case "TestResult_Payment_Item_Insert":
                return "" + insert("t_TestResult_Payment_Item", toRow("t_TestResult_Payment_Item", parse(arg(p, 0))));
            case "TestResultPaymentGetListByMemberLimit":
                return json(page(newest(filter("t_TestResult_Payment", r -> num(r.get("f_Member_Idx")) == num(arg(p, 0))), "t_TestResult_Payment"),
                                 (num(arg(p, 1)) - 1) * num(arg(p, 2)), num(arg(p, 2))));
            case "getCountTestResult_Payment":
                return "" + rows("t_TestResult_Payment").size();
            case "TestResultPaymentDelete":
                Map<String, Object> payment = first("t_TestResult_Payment", "f_Idx", num(arg(p, 0)));
                if (!delete("t_TestResult_Payment", num(arg(p, 0))))
                {
                    return "0";
                }
                rows("t_TestResult_Payment_Item").removeIf(r -> num(r.get("f_TestResult_Idx")) == num(arg(p, 0)));
                for (String image : Arrays.asList("f_ImgPath_House", "f_ImgPath_Tree", "f_ImgPath_Person1", "f_ImgPath_Person2"))
                {
                    new File(UPLOADS, "Result/" + new File(String.valueOf(payment.get(image))).getName()).delete();
                }
                return "1";
            case "getTestResultByTypeTestLimit":
                List<String> dates = new ArrayList<>();
                for (Map<String, Object> r : newest(sessions(arg(p, 0), arg(p, 1)), "t_MemberResult")) // both date rows by f_Test_Date
                {
                    String d = new Timestamp(((Date) r.get("f_Test_Date")).getTime()).toString();
                    if (!dates.contains(d))
                    {
                        dates.add(d);
                    }
                }
                return gson.toJson(page(dates, num(arg(p, 2)) - 1, num(arg(p, 3))));
            case "getTestResultByDate":
                List<Map<String, Object>> results = new ArrayList<>();
                for (Map<String, Object> r : sessions(arg(p, 0), arg(p, 1)))
                {
                    if (sameDate((Date) r.get("f_Test_Date"), arg(p, 2)))
                    {
                        results.add(arg(p, 0).equals("Payment") ? r : detail(r));
                    }
                }
                return json(results);
            case "getLastestNews":
                return json(page(news(), 0, 1));
            case "getListNews":
                return json(news());
            case "getListNewsLimit":
                return json(page(news(), (num(arg(p, 0)) - 1) * num(arg(p, 1)), num(arg(p, 1))));
            case "getCountNews":
                return "" + news().size();
            case "QaGetListLimit":
                List<Map<String, Object>> questions = page(newest(filter("t_Qa", r -> num(r.get("f_Parent_Idx")) == 0
                        && num(r.get("f_Member_Idx")) == num(arg(p, 0))), "t_Qa"), (num(arg(p, 1)) - 1) * num(arg(p, 2)), num(arg(p, 2)));
                List<Map<String, Object>> thread = new ArrayList<>(questions);
                // the replies, then the follow-ups on them (a follow-up's parent is the reply)
                for (int i = 0; i < thread.size(); i++)
                {
                    Map<String, Object> q = thread.get(i);
                    thread.addAll(filter("t_Qa", r -> num(r.get("f_Parent_Idx")) == num(q.get("f_Idx"))));
                }
                return json(thread);
            case "QaInsert":
                return "" + insert("t_Qa", toRow("t_Qa", parse(arg(p, 0))));
            case "QaUpdate":
                Map<String, Object> edit = toRow("t_Qa", parse(arg(p, 0)));
                Map<String, Object> qa = first("t_Qa", "f_Idx", edit.get("f_Idx"));
                if (qa == null)
                {
                    return "0";
                }
                qa.put("f_Title", edit.get("f_Title"));
                qa.put("f_Content", edit.get("f_Content"));
                return "" + num(qa.get("f_Idx"));
            case "QaDelete":
                int qaIdx = num(toRow("t_Qa", parse(arg(p, 0))).get("f_Idx"));
                int before = rows("t_Qa").size();
                rows("t_Qa").removeIf(r -> num(r.get("f_Idx")) == qaIdx || num(r.get("f_Parent_Idx")) == qaIdx);
                return "" + (before - rows("t_Qa").size());
            case "writeFileFromString":
                String name = new File(arg(p, 1)).getName();
                File file = new File(UPLOADS, "Result/" + name);
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), Base64.getMimeDecoder().decode(arg(p, 0)));
                return name;
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    /**
     * The TestResult row for a stage's answer codes ("ha01,hb02,"): among the rows of the stage of
     * the first code, the one whose f_Code_Cate lists most of the answer codes (first on a tie).
     */
    private List<Map<String, Object>> testResult(String answer)
    {
        List<String> codes = new ArrayList<>(Arrays.asList(answer.split(",")));
        codes.removeAll(Collections.singleton(""));
        Map<String, Object> best = null;
        int bestScore = -1;
        for (Map<String, Object> r : rows("t_TestResult"))
        {
            List<String> rowCodes = Arrays.asList(String.valueOf(r.get("f_Code_Cate")).split(","));
            int score = 0;
            for (String code : codes)
            {
                score += rowCodes.contains(code) ? 1 : 0;
            }
            if (!codes.isEmpty() && rowCodes.get(0).charAt(0) == codes.get(0).charAt(0) && score > bestScore)
            {
                best = r;
                bestScore = score;
            }
        }
        return best == null ? Collections.<Map<String, Object>>emptyList() : Collections.singletonList(best);
    }

    /** A member's detailed-test rows (type "Detail") or paid-test submissions ("Payment"). */
    private List<Map<String, Object>> sessions(String type, String member)
    {
        boolean payment = type.equals("Payment");
        return filter(payment ? "t_TestResult_Payment" : "t_MemberResult", r -> num(r.get("f_Member_Idx")) == num(member)
                && (payment || type.equals(r.get("f_TestType"))));
    }

    /** A detailed-test row joined with its TestResult text. */
    private Map<String, Object> detail(Map<String, Object> r)
    {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String field : Arrays.asList("f_Idx", "f_Member_Idx", "f_Type_Code", "f_TestResult_Meaning", "f_TestType", "f_Test_Date"))
        {
            d.put(field, r.get(field));
        }
        Map<String, Object> result = first("t_TestResult", "f_Idx", r.get("f_TestResult_Idx"));
        d.put("f_Result", result == null ? null : result.get("f_Result"));
        return d;
    }

    private List<Map<String, Object>> news()
    {
        return newest(filter("t_News", r -> "1".equals(r.get("f_Status"))), "t_News");
    }

    private List<Map<String, Object>> filter(String table, Predicate<Map<String, Object>> test)
    {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : rows(table))
        {
            if (test.test(r))
            {
                found.add(r);
            }
        }
        return found;
    }

    private Map<String, Object> first(String table, String field, Object value)
    {
        for (Map<String, Object> r : rows(table))
        {
            if (value != null && String.valueOf(value).equals(String.valueOf(r.get(field))))
            {
                return r;
            }
        }
        return null;
    }

    private List<Map<String, Object>> newest(List<Map<String, Object>> list, String table)
    {
        list.sort(Comparator.comparing((Map<String, Object> r) -> date(r, table)).thenComparing(r -> num(r.get("f_Idx"))).reversed());
        return list;
    }

    private static List<Map<String, Object>> ordered(List<Map<String, Object>> list)
    {
        list.sort(Comparator.comparingInt(r -> num(r.get("f_Order"))));
        return list;
    }

    private static <T> List<T> page(List<T> list, int from, int size)
    {
        from = Math.max(from, 0);
        return list.subList(Math.min(from, list.size()), Math.min(from + Math.max(size, 0), list.size()));
    }

    private static Date date(Map<String, Object> r, String table)
    {
        Object d = r.get(DATES.get(table).get(0));
        return d instanceof Date ? (Date) d : new Date(0);
    }

    private String json(List<Map<String, Object>> rows)
    {
        return gson.toJson(rows);
    }

    private JsonObject parse(String json)
    {
        return gson.fromJson(json, JsonObject.class);
    }

    /** A JSON object as a row: whole numbers as Integer, the table's date fields as Date. */
    private static Map<String, Object> toRow(String table, JsonObject o)
    {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
        {
            Object value = null;
            if (e.getValue().isJsonPrimitive())
            {
                JsonPrimitive v = e.getValue().getAsJsonPrimitive();
                if (v.isBoolean())
                {
                    value = v.getAsBoolean();
                }
                else if (v.isNumber())
                {
                    double d = v.getAsDouble();
                    value = d == Math.rint(d) ? (Object) (int) d : (Object) d;
                }
                else
                {
                    value = v.getAsString();
                }
            }
            row.put(e.getKey(), value);
        }
        for (String field : DATES.getOrDefault(table, Collections.emptyList()))
        {
            if (row.get(field) != null)
            {
                row.put(field, parseDate(String.valueOf(row.get(field))));
            }
        }
        return row;
    }

    private static String arg(List<String> p, int i)
    {
        return i < p.size() ? p.get(i) : "";
    }

    private static int num(Object o)
    {
        try
        {
            return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o).trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /** ISO-8601 with offset, or year-month-day [hour minute second] in local time; null when neither. */
    static Date parseDate(String s)
    {
        try
        {
            return new SimpleDateFormat(ISO).parse(s);
        }
        catch (ParseException e)
        {
            int[] f = fields(s);
            if (f.length < 3)
            {
                return null;
            }
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(f[0], f[1] - 1, f[2], f.length > 3 ? f[3] : 0, f.length > 4 ? f[4] : 0, f.length > 5 ? f[5] : 0);
            return c.getTime();
        }
    }

    /**
     * The date's year, month, day, hour, minute and second as far as the text gives them; a year
     * written last (M/d/yyyy) is moved first, and AM/PM (오전/오후) applied to the hour.
     */
    private static int[] fields(String s)
    {
        List<Integer> g = new ArrayList<>();
        for (Matcher m = Pattern.compile("\\d+").matcher(s); m.find() && g.size() < 6; )
        {
            g.add(Integer.parseInt(m.group()));
        }
        if (g.size() >= 3 && g.get(0) < 100 && g.get(2) >= 1000)
        {
            g.add(0, g.remove(2));
        }
        boolean pm = s.contains("PM") || s.contains("오후");
        boolean am = s.contains("AM") || s.contains("오전");
        if (g.size() > 3 && (pm || am))
        {
            g.set(3, g.get(3) % 12 + (pm ? 12 : 0));
        }
        int[] f = new int[g.size()];
        for (int i = 0; i < f.length; i++)
        {
            f[i] = g.get(i);
        }
        return f;
    }

    /** Whether a stored date matches the text to the precision the text gives (day, minute, second). */
    private static boolean sameDate(Date stored, String text)
    {
        Date wanted = parseDate(text);
        if (wanted == null)
        {
            return false;
        }
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int[] want = fields(local.format(wanted));
        int[] have = fields(local.format(stored));
        int given = fields(text).length;
        return Arrays.equals(Arrays.copyOf(want, given), Arrays.copyOf(have, given));
    }

    private static void deleteTree(File f)
    {
        File[] children = f.listFiles();
        for (File child : children == null ? new File[0] : children)
        {
            deleteTree(child);
        }
        f.delete();
    }
}
