/*
 * Loads the Spring context from applicationContext.xml and takes the MaasBus bean from it. It then
 * asks the bus for the bean named "dao" and runs inserts, single and list reads, an update, a
 * delete and a paged query, printing each result. Row parameters are plain maps built by person().
 */
package net.renratec.maas.example;

import java.util.HashMap;
import java.util.Map;

import net.renratec.maas.db.DBAccess;
import net.renratec.maas.pager.ListPage;
import net.renratec.maas.provider.MaasBus;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 示例：由Spring装配MyBatis DAO，经总线取出后执行各项数据操作
 */
public class Main {

    public static void main(String[] args) {
        // Try-with-resources closes the context, shutting its beans down when the demo ends or
        // throws.
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            MaasBus bus = context.getBean(MaasBus.class);
            DBAccess dao = bus.getBean("dao");

            System.out.println("save   -> " + dao.save("person.insert", person(1, "Alice")));
            System.out.println("save   -> " + dao.save("person.insert", person(2, "Bob")));
            System.out.println("save   -> " + dao.save("person.insert", person(3, "Carol")));
            System.out.println("get    -> " + dao.get("person.get", 1));
            System.out.println("list   -> " + dao.list("person.all", null));
            System.out.println("map    -> " + dao.map("person.all", null));
            System.out.println("update -> " + dao.update("person.update", person(2, "Bobby")));
            System.out.println("delete -> " + dao.delete("person.delete", 3));

            Map<String, Object> query = new HashMap<>();
            // With pageSize 1 and pageNo 2 the query asks for the second one-row page, ordered by
            // name descending.
            query.put("pageSize", 1);
            query.put("pageNo", 2);
            query.put("orderBy", "name desc");
            ListPage<Map<String, Object>> page = dao.listPage("person.page", query);
            System.out.println("page   -> rows=" + page.getRows() + " pages=" + page.getPages()
                    + " pageNo=" + page.getPageNo() + " data=" + page.getDataList());
        }
    }

    /**
     * Builds a fresh mutable map keyed "id" and "name", used as the parameter object for the
     * insert and update calls.
     */
    static Map<String, Object> person(int id, String name) {
        Map<String, Object> person = new HashMap<>();
        person.put("id", id);
        person.put("name", name);
        return person;
    }
}
