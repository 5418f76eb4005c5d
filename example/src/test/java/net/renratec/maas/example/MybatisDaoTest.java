/*
 * Runs the DAO from the bus against a Spring test context that is built once for the class and
 * closed after all tests. Each test starts from a person table that holds only Alice (id 1) and
 * Bob (id 2). The tests then check save, get, list, map, update, delete, paging, a custom command,
 * an interceptor and error paths.
 */
package net.renratec.maas.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static net.renratec.maas.example.Main.person;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.renratec.maas.db.DBAccess;
import net.renratec.maas.pager.ListPage;
import net.renratec.maas.provider.MaasBus;
import net.renratec.mass.ex.SQLOperationException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class MybatisDaoTest {
    /**
     * The context, bus and DAO are static because they are set up once in start and shared by
     * every test.
     */
    private static ClassPathXmlApplicationContext context;
    private static MaasBus bus;
    private static DBAccess dao;

    @BeforeClass
    public static void start() {
        context = new ClassPathXmlApplicationContext("test-context.xml");
        bus = context.getBean(MaasBus.class);
        dao = bus.getBean("dao");
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    @Before
    public void twoPeople() {
        // The table is cleared directly with JdbcTemplate, so rows such as Carol or Bobby left by
        // an earlier test don't change counts, names or the duplicate-key check.
        new JdbcTemplate(context.getBean(DataSource.class)).update("DELETE FROM person");
        dao.save("person.insert", person(1, "Alice"));
        dao.save("person.insert", person(2, "Bob"));
    }

    /**
     * Collects the NAME column of each row in list order. The uppercase key matches how the row
     * maps are keyed in these tests.
     */
    private static List<Object> names(List<Map<String, Object>> rows) {
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            names.add(row.get("NAME"));
        }
        return names;
    }

    @Test
    public void saveThenGet() {
        assertEquals(1, dao.save("person.insert", person(3, "Carol")));
        Map<String, Object> carol = dao.get("person.get", 3);
        assertEquals("Carol", carol.get("NAME"));
    }

    @Test
    public void list() {
        assertEquals(Arrays.asList("Alice", "Bob"), names(dao.list("person.all", null)));
    }

    @Test
    public void mapIsKeyedByTheIdColumn() {
        // The keys are the integer ids, so looking up 2 finds Bob's row.
        Map<Integer, Map<String, Object>> byId = dao.map("person.all", null);
        assertEquals(2, byId.size());
        assertEquals("Bob", byId.get(2).get("NAME"));
    }

    @Test
    public void update() {
        assertEquals(1, dao.update("person.update", person(2, "Bobby")));
        Map<String, Object> bob = dao.get("person.get", 2);
        assertEquals("Bobby", bob.get("NAME"));
    }

    @Test
    public void delete() {
        assertEquals(1, dao.delete("person.delete", 2));
        assertNull(dao.get("person.get", 2));
        assertEquals(Arrays.asList("Alice"), names(dao.list("person.all", null)));
    }

    @Test
    public void listPage() {
        Map<String, Object> query = new HashMap<>();
        query.put("pageSize", 1);
        query.put("pageNo", 2);
        // Page 2 at one row per page over two rows holds only the second row, Bob, and there are 2
        // pages in total.
        ListPage<Map<String, Object>> page = dao.listPage("person.page", query);
        assertEquals(2, page.getRows());
        assertEquals(2, page.getPages());
        assertEquals(2, page.getPageNo());
        assertEquals(Arrays.asList("Bob"), names(page.getDataList()));

        // Page 9 is past the last of the 2 pages, so it is held at page 2.
        query.put("pageNo", 9);
        page = dao.listPage("person.page", query);
        assertEquals(2, page.getPageNo());
        assertEquals(Arrays.asList("Bob"), names(page.getDataList()));

        // A non-numeric page size falls back to 10. The trailing ';' in orderBy is stripped in the
        // caller's own map, and both rows come back sorted by name descending.
        query.put("pageSize", "ten");
        query.put("pageNo", 1);
        query.put("orderBy", "name desc;");
        page = dao.listPage("person.page", query);
        assertEquals("name desc", query.get("orderBy"));
        assertEquals(10, page.getPageSize());
        assertEquals(Arrays.asList("Bob", "Alice"), names(page.getDataList()));
    }

    @Test
    public void executeRunsACustomCommandUnderItsSimpleName() {
        // The command is looked up by its simple class name, and it counts the 2 seeded rows.
        DBAccess traced = bus.getBean("tracedDao");
        assertEquals(Integer.valueOf(2), traced.execute("CountCmd", "person.all", null));
    }

    @Test
    public void customInterceptorIsCalledAroundTheCommand() {
        RecordingInterceptor recorder = context.getBean(RecordingInterceptor.class);
        recorder.calls.clear();
        DBAccess traced = bus.getBean("tracedDao");
        assertEquals(1, traced.update("person.update", person(1, "Alicia")));
        // The result is null before UpdateCmd runs and 1 afterwards, which shows the interceptor
        // wraps the command.
        assertEquals(Arrays.asList("before UpdateCmd null", "after UpdateCmd 1"), recorder.calls);
    }

    @Test
    public void errorPaths() {
        // A blank statement name is refused before any SQL runs.
        assertThrows(IllegalArgumentException.class, () -> dao.get(" ", 1));
        // Inserting id 1 a second time fails on the existing row and surfaces as
        // SQLOperationException.
        assertThrows(SQLOperationException.class, () -> dao.save("person.insert", person(1, "Again")));
        // An unknown command name fails with a NullPointerException whose message contains "no
        // found".
        NullPointerException unknown = assertThrows(NullPointerException.class,
                () -> dao.execute("NoSuchCmd", "person.all", null));
        assertTrue(unknown.getMessage().contains("no found"));
    }
}
