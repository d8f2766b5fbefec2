package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * Stand-in endpoints of the online look-up dialogs the report forms open: companies (RestService.getDataCompany),
 * employees of a company or by SID code (SidService.getDataEmployee / getEmployeeBySid, with the positions when
 * {@code expand=structuralPosition}) and golden rules (RestService.getGoldenRule). The field reports themselves are
 * kept on the device until the upload worker sends them.
 * Collections: companies, employees (shared), goldenRules.
 */
final class FormsArea {

    private FormsArea() {
    }

    static void register(StubServer s) {
        s.on("service.example", "GET", "/beats2/api/company", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : req.store().list("companies")) {
                JsonObject company = new JsonObject();
                company.add("id", c.get("id"));
                company.add("name", c.get("name"));
                company.add("companyCode", c.get("code"));
                out.add(company);
            }
            return StubServer.Reply.json(200, out);
        });

        s.on("service.example", "GET", "/sid2/api/employee", req -> {
            String companyId = req.query.get("filter[company.id]");
            String sid = req.query.get("filter[sidCode]");
            boolean positions = req.query.containsKey("expand")
                    && Arrays.asList(req.query.get("expand").split(",")).contains("structuralPosition");
            JsonArray out = new JsonArray();
            for (JsonObject e : req.store().list("employees")) {
                if ((companyId != null && !companyId.equals(e.get("companyId").getAsString()))
                        || (sid != null && !sid.equals(e.get("sid").getAsString()))) {
                    continue;
                }
                JsonObject employee = new JsonObject();
                employee.add("id", e.get("id"));
                employee.add("code", e.get("code"));
                employee.add("sidCode", e.get("sid"));
                employee.add("name", e.get("name"));
                employee.add("email", e.get("email"));
                employee.add("phone", e.get("phone"));
                JsonObject company = req.store().find("companies", "id", e.get("companyId").getAsString());
                if (company != null) {
                    JsonObject c = new JsonObject();
                    c.add("id", company.get("id"));
                    c.add("name", company.get("name"));
                    c.add("companyCode", company.get("code"));
                    employee.add("company", c);
                }
                if (positions && e.has("structuralPosition")) {
                    employee.add("structuralPosition", e.get("structuralPosition"));
                }
                out.add(employee);
            }
            return StubServer.Reply.json(200, out);
        });

        s.on("service.example", "GET", "/beats2/api/goldenRule",
                req -> StubServer.Reply.json(200, Store.array(req.store().where("goldenRules", req.query))));
    }
}
