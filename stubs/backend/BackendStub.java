// Stand-in for the app's backend (not the real server): a small HTTP server on 127.0.0.1 that
// answers every endpoint of HtrServices, plus the address-autosuggest URL, from in-memory state
// loaded from a seed file (stubs/backend/seed.json). OTPs it issues are printed to stdout.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BackendStub {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final List<String> STATUSES =
            List.of("Open", "Followup", "Scheduled", "Inspection", "Job", "Completed", "Cancelled");
    private static final List<String> BOOKED = List.of("Scheduled", "Inspection", "Job");

    private record Reply(int code, Object body) {}

    private final SecureRandom random = new SecureRandom();
    private final long started = System.currentTimeMillis();
    private final HttpServer server;
    private final Map db;
    private final Map<String, Long> sessions = new HashMap<>();    // auth token -> user id
    private final Map<String, Map> otps = new HashMap<>();        // registration token -> phone, otp, kind
    private final Map<String, String> lastOtps = new HashMap<>();  // phone -> last OTP sent
    private final Map<String, Map> emailLinks = new HashMap<>();   // link key -> company id, email
    private final List<String> appTokens = new ArrayList<>();
    private final Map<Long, Map> files = new HashMap<>();          // upload id -> part and bytes
    private long nextId = 10000;

    private BackendStub(int port, Path seed) throws IOException {
        db = (Map) norm(JSON.fromJson(Files.readString(seed)), "");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start(int port, Path seedFile) throws IOException {
        return new BackendStub(port, seedFile);
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** For tests: the last OTP sent to a phone number (any form: "+91..." or 10 digits). */
    public synchronized String lastOtp(String phone) { return lastOtps.get(phone(phone)); }

    /** For tests: push tokens registered through PUT api/v1/partner/apptoken. */
    public synchronized List<String> appTokens() { return new ArrayList<>(appTokens); }

    /** For tests: number of multipart files received. */
    public synchronized int uploadCount() { return files.size(); }

    /** For tests: the back office verifies a company (verified, ACTIVE). */
    public synchronized void verifyCompany(long companyId) {
        Map c = find("companies", companyId);
        c.put("verified", true);
        c.put("status", "ACTIVE");
    }

    /** For tests: the gateway reports a wallet-recharge order as paid; the wallet is credited. */
    public synchronized void pay(String orderId) {
        Map o = find("orders", "orderId", orderId);
        if (o == null || "PAID".equals(o.get("orderStatus"))) return;
        o.put("orderStatus", "PAID");
        Map c = find("companies", o.get("companyId"));
        c.put("walletBalance", dbl(c.get("walletBalance")) + dbl(o.get("amount")));
        walletTx(c, "Wallet recharge", "Order " + orderId, "CREDIT", dbl(o.get("amount")), null, null);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        System.out.println("backend stand-in serving on " + start(port, seed).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = route(ex);
        } catch (NotFound e) {
            r = err(404, e.getMessage());
        } catch (RuntimeException | IOException e) {
            r = err(400, "Bad request: " + e);
        }
        byte[] out = r.body instanceof byte[] ? (byte[]) r.body : JSON.toJson(r.body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                r.body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private synchronized Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        Map<String, String> q = new HashMap<>();
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) for (String kv : rq.split("&")) {
            int i = kv.indexOf('=');
            q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        boolean multi = ct.startsWith("multipart/");
        Map b = !multi && raw.length > 0 ? (Map) norm(JSON.fromJson(new String(raw, UTF_8)), "") : new HashMap();
        List<Long> ids = new ArrayList<>();
        StringBuilder k = new StringBuilder(ex.getRequestMethod());
        for (String seg : path.split("/")) {
            if (seg.matches("-?\\d+")) { ids.add(Long.parseLong(seg)); seg = "#"; }
            k.append(k.indexOf(" ") < 0 ? " " : "/").append(seg);
        }
        String key = k.toString();
        long a = ids.isEmpty() ? 0 : ids.get(0), z = ids.isEmpty() ? 0 : ids.get(ids.size() - 1);

        switch (key) { // calls made without a sign-in
            case "GET uploads/#": {
                Map f = files.get(a);
                return f == null ? err(404, "No such upload") : new Reply(200, f.get("bytes"));
            }
            case "POST api/partner/xauth/login/vendor-signup": {
                if (blank(b.get("companyName")) || blank(b.get("fullName")) || phone(b.get("mobileNumber")).length() != 10)
                    return fail("Company name, full name and a 10-digit mobile number are required");
                list("leads").add(b);
                return ok("Thanks " + b.get("fullName") + ", our team will call you on " + b.get("mobileNumber"));
            }
            case "POST api/partner/xauth/login/otp": return sendOtp(b, "login");
            case "POST api/partner/xauth/signup/otp": return sendOtp(b, "signup");
            case "POST api/partner/xauth/login/ologin": return verifyOtp(b, "login");
            case "POST api/partner/xauth/signup/ologin": return verifyOtp(b, "signup");
            case "GET api/v1/open/app/version":
                return "PARTNER_ANDROID".equals(q.get("appType")) ? ok(Map.of("appVersion", db.get("appVersion"))) : fail("Unknown app type");
            case "GET api/v1/open/email/verify": {
                Map l = emailLinks.remove(q.get("key"));
                if (l == null) return fail("Link is invalid or already used");
                Map c = find("companies", l.get("companyId"));
                c.put("email", l.get("email"));
                c.put("emailValidated", true);
                return ok("Email " + l.get("email") + " verified");
            }
            case "GET v1/autosuggest": return autosuggest(q);
            case "GET pay/#": {
                Map p = find("payments", a);
                return p == null ? err(404, "No such payment") : ok(p);
            }
        }

        String h = ex.getRequestHeaders().getFirst("Authorization");
        Long uid = h == null ? null : sessions.get(h.replaceFirst("(?i)^Bearer\\s+", "").trim());
        if (uid == null) return err(401, "Please sign in again");
        Map user = find("users", uid);
        List<Map> parts = multi ? multipart(raw, ct) : List.of();
        switch (key) {
            case "POST api/partner/xauth/signup": {
                Map city = find("cities", b.get("cityId"));
                if (blank(b.get("company_name")) || city == null) return fail("Company name and a served city are required");
                Map co = b.get("id") == null ? null : own(user, num(b.get("id")));
                if (co == null) list("companies").add(co = map("id", id(), "ownerId", uid, "paused", false, "walletBalance", 0.0,
                        "verified", false, "status", "INACTIVE", "isPaidLeadsEnable", false, "emailValidated", false, "services", List.of()));
                co.put("name", b.get("company_name"));
                for (String f : List.of("email", "mobileNumber", "phoneNumber", "address", "zipCode", "professionId", "gstNumber", "website"))
                    co.put(f, b.get(f));
                co.put("city", city);
                co.put("proSignUpStatus", "COMPANY_CREATE_INITIATED");
                if (!blank(b.get("name"))) setName(user, str(b.get("name")));
                if (!blank(b.get("email")) && blank(user.get("email"))) user.put("email", b.get("email"));
                return ok(co);
            }
            case "POST api/partner/xauth/signup/#/services/add": {
                Map c = co(user, a);
                List sv = (List) b.get("services");
                if (sv == null || sv.isEmpty()) return fail("Select at least one service");
                for (Object s : sv) if (find("services", s) == null) return fail("Unknown service " + s);
                c.put("services", sv);
                for (String f : List.of("latLng", "minRange", "range")) c.put(f, b.get(f));
                c.put("proSignUpStatus", "COMPANY_SERVICES_ADDED");
                return ok(c);
            }
            case "POST api/partner/xauth/signup/#/documents": {
                Map c = co(user, a);
                if (parts.isEmpty()) return fail("No documents received");
                ((List) c.computeIfAbsent("documents", x -> new ArrayList())).addAll(parts);
                c.put("proSignUpStatus", "DOCUMENTS_COLLECTED");
                return ok(c);
            }
            case "GET api/v1/partner/companies": return ok(companies(user));
            case "GET api/v1/partner/companies/#": return ok(co(user, a));
            case "PUT api/v1/partner/companies/#": {
                Map c = co(user, a);
                for (String f : List.of("name", "address")) if (!blank(b.get(f))) c.put(f, b.get(f));
                if (!blank(b.get("zipcode"))) c.put("zipCode", b.get("zipcode"));
                if (!blank(b.get("email")) && !b.get("email").equals(c.get("email"))) {
                    c.put("email", b.get("email"));
                    c.put("emailValidated", false);
                }
                for (String f : List.of("mobileNumber", "phoneNumber")) if (!blank(b.get(f))) {
                    if (phone(b.get(f)).isEmpty()) return fail("Invalid " + f);
                    c.put(f, Long.parseLong(phone(b.get(f))));
                }
                if (!blank(b.get("city"))) {
                    Map city = find("cities", "name", b.get("city"));
                    if (city == null) return fail("We do not serve " + b.get("city") + " yet");
                    c.put("city", city);
                }
                return ok(c);
            }
            case "POST api/v1/partner/companies/#/logo": {
                Map c = co(user, a);
                if (parts.isEmpty()) return fail("No image received");
                c.put("logoUrl", parts.get(0).get("url"));
                return ok(c);
            }
            case "POST api/v1/partner/company/doc/upload/#": {
                Map c = co(user, a);
                if (parts.isEmpty()) return fail("No document received");
                ((List) c.computeIfAbsent("bankDocuments", x -> new ArrayList())).addAll(parts);
                return ok("Document uploaded");
            }
            case "GET api/v1/partner/companies/#/services": {
                Map c = co(user, a);
                List out = new ArrayList();
                for (Object s : (List) c.getOrDefault("services", List.of())) out.add(find("services", s));
                return ok(out);
            }
            case "GET api/v1/partner/companies/#/wallet":
                return ok(Map.of("id", a, "walletAmt", dbl(co(user, a).get("walletBalance"))));
            case "GET api/v1/partner/companies/#/walletTransaction":
                co(user, a);
                return ok(page(sorted(where("walletTransactions", "companyId", a), "createdOn", -1)));
            case "GET api/v1/partner/companies/#/essential": {
                Map c = co(user, a);
                return ok(map("id", a, "status", c.get("status"), "firstName", find("users", c.get("ownerId")).get("firstName"),
                        "email", c.get("email"), "mobileNumber", str(c.get("mobileNumber")), "companyName", c.get("name"),
                        "profession", find("professions", c.get("professionId"))));
            }
            case "GET api/v1/partner/companies/#/reviews":
                co(user, a);
                return ok(page(sorted(where("reviews", "companyId", a), "createdOn", -1)));
            case "GET api/v1/partner/companies/#/proconfig":
                return ok(co(user, a).getOrDefault("proConfig", Map.of("proId", a)));
            case "GET api/v1/partner/companies/#/email/statusLink": {
                co(user, a);
                String email = q.get("email");
                if (blank(email) || !email.contains("@")) return fail("Enter a valid email address");
                String lk = hex();
                emailLinks.put(lk, Map.of("companyId", a, "email", email));
                System.out.println("Email verification link for " + email + " : " + url() + "api/v1/open/email/verify?key=" + lk);
                return ok("Verification link sent to " + email);
            }
            case "POST api/v1/partner/companies/#/externalproject": {
                Map pc = (Map) co(user, a).get("proConfig"), crm = (Map) b.get("crmValue");
                if (pc == null || crm == null || !((Map) pc.get("crmValue")).get("crmAuthKey").equals(crm.get("crmAuthKey")))
                    return ok(""); // the app reads an empty id as "sign in to the CRM again"
                Map job = job(user, num(b.get("fenreLiaJobId")));
                if (job != null && job.get("externalProjectId") != null) return ok(job.get("externalProjectId"));
                String pid = "WB-" + id();
                b.put("id", pid);
                b.put("companyId", a);
                list("crmProjects").add(b);
                if (job != null) job.put("externalProjectId", pid);
                return ok(pid);
            }
            case "POST api/v1/partner/companies/external/otp": {
                String p = phone(b.get("phoneNumber"));
                return p.length() != 10 ? err(400, "Enter a valid 10-digit mobile number") : ok(issueOtp(p, "crm"));
            }
            case "POST api/v1/partner/companies/external/ologin": {
                Map o = otps.get(str(b.get("t"))), co = own(user, num(b.get("companyId")));
                if (o == null || !"crm".equals(o.get("kind")) || !o.get("otp").equals(str(b.get("v")).trim()))
                    return err(400, "Invalid OTP");
                if (co == null) return err(404, "Company not found");
                otps.remove(str(b.get("t")));
                String crmId = "WB" + o.get("phone"), crmTok = "crm_" + hex();
                co.put("proConfig", map("proId", co.get("id"), "crmKey", "WORKBELL", "crmValue", map("crmId", crmId, "crmAuthKey", crmTok)));
                return ok(Map.of("authToken", crmTok, "companyId", crmId));
            }
            case "GET api/v1/partner/companies/paymentConfig": return ok(db.get("paymentConfig"));
            case "PUT api/v1/partner/apptoken": {
                if (blank(b.get("token"))) return fail("Token is required");
                if (!appTokens.contains(str(b.get("token")))) appTokens.add(str(b.get("token")));
                return ok("Token registered");
            }
            case "PUT api/v1/partner/profile": {
                if (blank(b.get("name"))) return fail("Name is required");
                String p = phone(b.get("mobileNumber"));
                Map other = userByPhone(p);
                if (p.length() != 10 || other != null && other != user) return fail("Mobile number is invalid or in use");
                setName(user, str(b.get("name")));
                if (!blank(b.get("email")) && !b.get("email").equals(user.get("email"))) {
                    user.put("email", b.get("email"));
                    user.put("emailValidated", false);
                }
                user.put("mobileNumber", Long.parseLong(p));
                user.put("countryCode", b.getOrDefault("countryCode", 91L));
                return ok(user);
            }

            case "GET api/v2/partner/jobs/company/#":
                co(user, a);
                return ok(jobs(List.of(a), q.get("status")));
            case "GET api/v2/partner/jobs": return ok(jobs(ids(user), q.get("status")));
            case "GET api/v1/partner/jobs/appointments": {
                long cid = num(q.get("companyId"));
                if (cid > 0 && own(user, cid) == null) return err(404, "Company not found");
                long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                List out = new ArrayList();
                for (Object o : jobs(cid > 0 ? List.of(cid) : ids(user), "Appointment")) {
                    Object sd = ((Map) o).get("scheduleDate");
                    if (sd == null) continue;
                    long t = num(sd);
                    String when = t < today ? "Overdue" : t < today + 86400000L ? "Present" : "Upcoming";
                    if (when.equals(q.get("status"))) out.add(o);
                }
                return ok(sorted(out, "scheduleDate", 1));
            }
            case "GET api/v1/partner/jobs/#": return ok(jb(user, a));
            case "PUT api/v1/partner/jobs/#/updatestatus": {
                Map j = jb(user, a);
                String st = q.get("status");
                if (!STATUSES.contains(st)) return fail("Unknown status " + st);
                j.put("status", st);
                return ok(st);
            }
            case "POST api/v1/partner/jobs/#/updatequote": {
                Map j = jb(user, a);
                double amt = dbl(q.get("quoteAmount"));
                if (blank(q.get("quoteUnit")) || amt <= 0) return fail("Quote unit and a positive amount are required");
                j.put("quoteUnit", q.get("quoteUnit"));
                j.put("quoteAmount", amt);
                return ok("Quote updated");
            }
            case "PUT api/v1/partner/jobs/#/action":
                if (blank(q.get("action"))) return fail("Action is required");
                ((List) jb(user, a).computeIfAbsent("actions", x -> new ArrayList())).add(Map.of("action", q.get("action"), "on", now()));
                return ok("Action logged");
            case "POST api/v1/partner/jobs/#/appointments": {
                Map j = jb(user, a);
                Long t = date(q.get("scheduleDate"));
                if (t == null) return fail("Invalid schedule date");
                j.put("scheduleDate", t);
                return ok("Schedule date updated");
            }
            case "POST api/v1/partner/jobs/#/report": {
                Map j = jb(user, a);
                if (Boolean.TRUE.equals(j.get("reported"))) return fail("Job has already been reported");
                if (blank(b.get("reportType"))) return fail("Choose a reason");
                j.put("reported", true);
                j.put("reportMessage", b.get("reportType") + (blank(b.get("message")) ? "" : ": " + b.get("message")));
                return ok("Job reported");
            }
            case "PUT api/v1/partner/jobs/#/requestreview": {
                Map j = jb(user, a);
                j.put("reviewRequestedOn", now());
                return ok("Review request sent to " + j.get("customerName"));
            }
            case "POST api/v1/partner/jobs/#/defaultProject/#/upload": {
                Map c = co(user, a);
                if (find("services", z) == null) return fail("Unknown service");
                if (parts.isEmpty()) return fail("No images received");
                for (Map p : parts) p.put("serviceId", z);
                ((List) c.computeIfAbsent("workImages", x -> new ArrayList())).addAll(parts);
                return ok(parts.size() + " image(s) uploaded");
            }

            case "GET api/v1/partner/opportunities": {
                long cid = num(q.get("companyId"));
                Map co = cid > 0 ? own(user, cid) : null;
                if (cid > 0 && co == null) return err(404, "Company not found");
                List sv = co == null ? List.of() : (List) co.getOrDefault("services", List.of());
                List out = new ArrayList();
                for (Map o : list("opportunities"))
                    if ("OPEN".equals(o.get("status")) && (sv.isEmpty() || sv.contains(o.get("serviceId")))) {
                        Map r = new LinkedHashMap(o); // offered to the company asked for
                        if (co != null) r.put("companyId", cid);
                        out.add(r);
                    }
                return ok(page(sorted(out, "createdOn", -1)));
            }
            case "GET api/v1/partner/opportunity/#": {
                Map o = find("opportunities", a);
                return o == null ? err(404, "Opportunity not found") : ok(o);
            }
            case "POST api/v1/partner/#/company/#/confirm/enquiry": {
                Map o = find("opportunities", a), co = own(user, z);
                if (o == null || co == null) return err(404, "Opportunity or company not found");
                if (!"OPEN".equals(o.get("status"))) return err(409, "Request has already been taken.");
                double cost = dbl(o.get("leadCost")), bal = dbl(co.get("walletBalance"));
                if (bal < cost) return err(402, "Insufficient wallet balance, please recharge");
                co.put("walletBalance", bal - cost);
                o.put("status", "CLOSED");
                o.put("companyId", co.get("id"));
                o.put("companyName", co.get("name"));
                Map nj = map("id", id(), "companyId", co.get("id"), "request", new LinkedHashMap(o), "leadCost", cost, "createdOn", now(),
                        "status", "Open", "reported", false, "serviceName", o.get("service"), "message", o.get("description"),
                        "cityName", ((Map) co.get("city")).get("name"), "leadType", "PAID");
                for (String f : List.of("location", "mobileNumber", "customerName", "serviceId", "lat", "lng")) nj.put(f, o.get(f));
                list("jobs").add(nj);
                walletTx(co, "Lead purchased", str(o.get("service")), "DEBIT", cost, o.get("id"), nj.get("id"));
                return ok(nj);
            }

            case "GET api/v1/partner/company/user/#/transaction": {
                if (a != uid) return err(403, "Not your account");
                List out = new ArrayList();
                for (Long cid : ids(user)) out.addAll(where("payments", "companyId", cid));
                return bare(sorted(out, "createdOn", -1));
            }
            case "GET api/v1/partner/company/#/transaction":
                co(user, a);
                return bare(sorted(where("payments", "companyId", a), "createdOn", -1));
            case "GET api/v1/partner/company/transaction/#":
                jb(user, a);
                return bare(sorted(where("payments", "proJobId", a), "createdOn", -1));
            case "POST api/v1/partner/company/order": return customerPayment(user, b, "ORDER");
            case "POST api/v1/partner/company/paymentLink": return customerPayment(user, b, str(q.get("platformType")));
            case "GET api/v1/partner/company/#/payment/init": {
                co(user, a);
                double amt = dbl(q.get("amount"));
                if (amt <= 0) return fail("Enter an amount");
                String mode = str(q.get("paymentMode")), oid = blank(q.get("orderId")) ? "order_" + id() : q.get("orderId");
                if (find("orders", "orderId", oid) != null) return fail("Order id already used");
                Map o = map("transactionId", id(), "orderId", oid, "companyId", a, "amount", amt, "orderAmount", amt,
                        "orderStatus", "ACTIVE", "transactionMode", mode, "createdOn", now());
                list("orders").add(o);
                Map p = new LinkedHashMap(o);
                p.putAll(map("email", user.get("email"), "mobileNumber", user.get("mobileNumber"), "name", user.get("fullName")));
                if (mode.equals("UPI")) {
                    String link = "upi://pay?pa=standin@upi&tr=" + oid + "&am=" + amt;
                    p.put("longPaymentLink", link);
                    p.put("", link);
                    p.put("shortPaymentLink", link);
                } else {
                    p.put("receiptId", "rcpt_" + o.get("transactionId"));
                    p.put("paymentModeKey", db.get("razorpayKey"));
                }
                return ok(p);
            }
            case "GET api/v1/partner/company/payment/transaction": {
                Map o = find("orders", "orderId", q.get("orderId"));
                if (o == null) o = find("orders", "transactionId", q.get("transactionId"));
                if (o == null || own(user, num(o.get("companyId"))) == null) return fail("Transaction not found");
                return ok(map("transactionId", str(o.get("transactionId")), "orderId", o.get("orderId"),
                        "orderStatus", o.get("orderStatus"), "orderAmount", o.get("orderAmount"), "transactionMode", o.get("transactionMode")));
            }
            case "GET api/v1/partner/company/paymentgateway/details/#":
                co(user, a);
                return bare(find("gateways", "proId", a));
            case "POST api/v1/partner/company/paymentgateway/create": {
                Map co = co(user, num(b.get("proId")));
                if (blank(b.get("accountHolderName")) || blank(b.get("bankAccountNumber"))
                        || !str(b.get("ifscCode")).matches("[A-Za-z]{4}0[A-Za-z0-9]{6}"))
                    return err(400, "Account holder, account number and a valid IFSC code are required");
                Map g = find("gateways", "proId", co.get("id"));
                if (g == null) list("gateways").add(g = map("id", id(), "proId", co.get("id"), "status", "INACTIVE",
                        "paymentGateway", blank(b.get("paymentGateway")) ? "RAZORPAY" : b.get("paymentGateway")));
                for (String f : List.of("accountHolderName", "bankAccountNumber", "ifscCode")) g.put(f, b.get(f));
                return bare(g);
            }
        }
        return err(404, "No such endpoint: " + key);
    }

    private Reply sendOtp(Map b, String kind) {
        String p = phone(b.get("phoneNumber"));
        if (p.length() != 10) return fail("Enter a valid 10-digit mobile number");
        Map u = userByPhone(p);
        if (kind.equals("login") && u == null) return fail("No account found for this number, please sign up");
        if (kind.equals("signup") && u != null) return fail("This number is already registered, please sign in");
        return ok(issueOtp(p, kind));
    }

    private Map issueOtp(String p, String kind) {
        String otp = String.format("%06d", random.nextInt(1000000)), t = hex();
        otps.put(t, Map.of("phone", p, "otp", otp, "kind", kind));
        lastOtps.put(p, otp);
        System.out.println("OTP for +91" + p + " : " + otp);
        return Map.of("t", t, "phoneNumber", p);
    }

    private Reply verifyOtp(Map b, String kind) {
        Map o = otps.get(str(b.get("t")));
        if (o == null || !kind.equals(o.get("kind"))) return fail("OTP expired, please request a new one");
        if (!o.get("otp").equals(str(b.get("v")).trim())) return fail("Invalid OTP");
        otps.remove(str(b.get("t")));
        Map u = userByPhone(str(o.get("phone")));
        if (u == null) list("users").add(u = map("id", id(), "mobileNumber", Long.parseLong(str(o.get("phone"))),
                "countryCode", 91L, "emailValidated", false));
        u.put("mobileValidated", true);
        String tok = "tk_" + hex();
        sessions.put(tok, num(u.get("id")));
        return ok(map("authToken", tok, "user", u, "companies", companies(u)));
    }

    private Reply customerPayment(Map user, Map b, String kind) {
        Map j = job(user, num(b.get("proJobId")));
        if (j == null || !j.get("companyId").equals(b.get("companyId"))) return fail("Job not found");
        if (dbl(b.get("amount")) <= 0) return fail("Enter an amount");
        if (!kind.equals("ORDER") && !kind.equals("PAYMENT_LINK")) return fail("Unknown platform type " + kind);
        long pid = id();
        Map p = map("id", pid, "amount", dbl(b.get("amount")), "companyId", j.get("companyId"), "proJobId", j.get("id"),
                "userRequestId", ((Map) j.getOrDefault("request", Map.of())).get("id"), "createdOn", now(),
                "serviceName", blank(b.get("serviceName")) ? j.get("serviceName") : b.get("serviceName"),
                "paymentTransferStatus", "PENDING", "clientId", b.get("clientId"), "referenceId", pid, "kind", kind);
        list("payments").add(p);
        if (kind.equals("ORDER")) return ok("Payment request sent to " + j.get("customerName"));
        String link = url() + "pay/" + p.get("id");
        p.put("paymentLink", link);
        return ok(link);
    }

    private Reply autosuggest(Map<String, String> q) {
        String term = q.getOrDefault("q", "").toLowerCase(), in = q.getOrDefault("in", "");
        double[] bb = null;
        if (in.startsWith("bbox:")) bb = Arrays.stream(in.substring(5).split(",")).mapToDouble(Double::parseDouble).toArray();
        int limit = Integer.parseInt(q.getOrDefault("limit", "5"));
        List items = new ArrayList();
        for (Map p : list("places")) {
            Map pos = (Map) p.get("position");
            double lat = dbl(pos.get("lat")), lng = dbl(pos.get("lng"));
            String text = (p.get("title") + " " + ((Map) p.get("address")).get("label")).toLowerCase();
            if (!text.contains(term) || bb != null && (lng < bb[0] || lat < bb[1] || lng > bb[2] || lat > bb[3])) continue;
            if (items.size() < limit) items.add(p);
        }
        return new Reply(200, Map.of("items", items));
    }

    // ---- state helpers ----

    private List<Map> list(String name) { return (List<Map>) db.computeIfAbsent(name, x -> new ArrayList()); }

    private Map find(String name, Object id) { return find(name, "id", id); }

    private Map find(String name, String field, Object v) {
        for (Map m : list(name)) if (v != null && String.valueOf(v).equalsIgnoreCase(String.valueOf(m.get(field)))) return m;
        return null;
    }

    private List where(String name, String field, Object v) {
        List out = new ArrayList();
        for (Map m : list(name)) if (String.valueOf(v).equals(String.valueOf(m.get(field)))) out.add(m);
        return out;
    }

    private Map userByPhone(String p) { return find("users", "mobileNumber", p.isEmpty() ? null : p); }

    private List companies(Map user) { return where("companies", "ownerId", user.get("id")); }

    private List<Long> ids(Map user) {
        List<Long> out = new ArrayList<>();
        for (Object c : companies(user)) out.add(num(((Map) c).get("id")));
        return out;
    }

    private Map own(Map user, long companyId) { return ids(user).contains(companyId) ? find("companies", companyId) : null; }

    private static final class NotFound extends RuntimeException {
        NotFound(String msg) { super(msg, null, false, false); }
    }

    private Map co(Map user, long id) {
        Map c = own(user, id);
        if (c == null) throw new NotFound("Company not found");
        return c;
    }

    private Map jb(Map user, long id) {
        Map j = job(user, id);
        if (j == null) throw new NotFound("Job not found");
        return j;
    }

    private Map job(Map user, long jobId) {
        Map j = find("jobs", jobId);
        return j != null && ids(user).contains(num(j.get("companyId"))) ? j : null;
    }

    private List jobs(List<Long> companyIds, String status) {
        List out = new ArrayList();
        for (Map j : list("jobs")) {
            String s = str(j.get("status"));
            boolean match = blank(status) || s.equals(status) || "Appointment".equals(status) && BOOKED.contains(s)
                    || "Closed".equals(status) && (s.equals("Completed") || s.equals("Cancelled"));
            if (match && companyIds.contains(num(j.get("companyId")))) out.add(j);
        }
        return sorted(out, "createdOn", -1);
    }

    private void walletTx(Map c, String title, String desc, String type, double amt, Object requestId, Object jobId) {
        list("walletTransactions").add(map("id", id(), "companyId", c.get("id"), "requestId", requestId, "jobId", jobId,
                "title", title, "description", desc, "transactionType", type, "paymentType", "WALLET", "amount", amt,
                "actualLeadPrice", type.equals("DEBIT") ? amt : null, "createdOn", now()));
    }

    private void setName(Map user, String name) {
        user.put("fullName", name.trim());
        user.put("firstName", name.trim().split("\\s+")[0]);
    }

    private List<Map> multipart(byte[] raw, String ct) {
        String bnd = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        List<Map> out = new ArrayList<>();
        for (String chunk : new String(raw, ISO_8859_1).split(Pattern.quote(bnd))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = chunk.substring(0, h), body = chunk.substring(h + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            long id = id();
            Map f = map("name", attr(head, "name"), "filename", attr(head, "filename"), "url", url() + "uploads/" + id);
            files.put(id, Map.of("part", f, "bytes", body.getBytes(ISO_8859_1)));
            out.add(f);
        }
        return out;
    }

    // ---- value helpers ----

    private Reply ok(Object data) { return new Reply(200, env(data, "SUCCESS", null, "200")); }

    private Reply fail(String msg) { return new Reply(200, env(null, "FAILURE", msg, "400")); }

    private Reply err(int http, String msg) { return new Reply(http, env(null, "FAILURE", msg, String.valueOf(http))); }

    private Reply bare(Object data) { return new Reply(200, map("data", data)); }

    private static Map env(Object data, String status, String msg, String code) {
        return map("data", data, "status", status, "message", msg, "code", code);
    }

    private static Map page(List l) {
        return map("content", l, "size", l.size(), "totalElements", l.size(), "totalPages", 1, "number", 0);
    }

    /** A mutable map from key, value pairs (values may be null; Moshi leaves null keys out). */
    private static Map map(Object... kv) {
        Map m = new LinkedHashMap();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static List sorted(List l, String field, int dir) {
        l.sort(Comparator.comparingLong(m -> dir * num(((Map) m).get(field))));
        return l;
    }

    /** JSON numbers that are whole become Long; seed dates under 1e11 are minutes from start. */
    private Object norm(Object v, String key) {
        if (v instanceof Map) ((Map<Object, Object>) v).replaceAll((k, x) -> norm(x, String.valueOf(k)));
        if (v instanceof List) ((List<Object>) v).replaceAll(x -> norm(x, key));
        if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) {
            long l = d.longValue();
            return (key.equals("createdOn") || key.equals("scheduleDate")) && Math.abs(l) < 1e11 ? started + l * 60000 : (Object) l;
        }
        return v;
    }

    private Long date(String s) {
        if (blank(s)) return null;
        if (s.matches("\\d+")) return Long.parseLong(s);
        for (String f : List.of("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            try { return new SimpleDateFormat(f).parse(s).getTime(); } catch (java.text.ParseException e) { /* next */ }
        }
        return null;
    }

    private long now() { return System.currentTimeMillis(); }

    private long id() { return nextId++; }

    private String hex() {
        byte[] r = new byte[12];
        random.nextBytes(r);
        return HexFormat.of().formatHex(r);
    }

    private static String attr(String head, String a) {
        Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String phone(Object o) {
        String d = String.valueOf(o == null ? "" : o).replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    private static boolean blank(Object o) { return o == null || String.valueOf(o).isBlank(); }

    private static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    private static long num(Object o) {
        if (o instanceof Number n) return n.longValue();
        try { return o == null ? 0 : Long.parseLong(String.valueOf(o).trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static double dbl(Object o) {
        if (o instanceof Number n) return n.doubleValue();
        try { return o == null ? 0 : Double.parseDouble(String.valueOf(o)); } catch (NumberFormatException e) { return 0; }
    }
}
