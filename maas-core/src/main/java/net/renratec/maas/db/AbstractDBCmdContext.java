/*
 * Command context backed by a hash map, whose getters turn missing or differently typed values
 * into strings, booleans and ints.
 */
package net.renratec.maas.db;

import java.util.Map;

import net.renratec.maas.Maas;
import net.renratec.maas.cmd.CommandContext;
import net.renratec.mass.utils.CollectionKit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDBCmdContext implements CommandContext {

    private static final long serialVersionUID = -2339779426098841368L;

    protected Logger log = LoggerFactory.getLogger(getClass());

    public static final String IGNORE_EXCEPTION = "ignore.ex";

    private Map<String, Object> params = CollectionKit.newHashMap();

    @Override
    public void set(String key, Object value) {
        // Only a non-null existing value triggers the warning; a key currently mapped to null is
        // replaced without one.
        if (params.get(key) != null) {
            log.warn("key={} exists, value will be override.", key);
        }

        params.put(key, value);
    }

    /**
     * Bulk copy overwrites existing keys without the warning that set(key, value) gives.
     */
    public void set(Map<String, Object> mapdata) {
        params.putAll(mapdata);
    }

    @Override
    public String getString(String key) {
        Object obj = getValue(key);
        if (obj == null) {
            return Maas.EMPTY_STRING;
        }

        return obj.toString();
    }

    @Override
    public boolean getBoolean(String key) {
        Object obj = getValue(key);

        // A missing key reads as true, not false.
        if (obj == null) {
            return true;
        }

        if ((obj instanceof Boolean) || (obj.getClass() == boolean.class)) {
            return (Boolean) obj;
        }

        // Any other value counts as true only if it equals the String "true" exactly, so "TRUE" or
        // the Integer 1 give false.
        return Maas.TRUE_STR.equals(obj);
    }

    @Override
    public int getInt(String key) {
        Object obj = getValue(key);
        if (obj == null) {
            // -1 for a missing key, which cannot be told apart from a stored -1.
            return Maas.EMPTY_INT;
        }

        if ((obj instanceof Integer) || (obj.getClass() == int.class)) {
            return (Integer) obj;
        }

        // Other values are parsed from their string form, so "42" gives 42 and a non-numeric value
        // throws NumberFormatException.
        return Integer.parseInt(obj.toString());
    }

    @Override
    public Object getValue(String key) {
        return params.get(key);
    }

    /**
     * Returns the live map, so changes made through it skip the overwrite warning.
     */
    public Map<String, Object> getAll() {
        return params;
    }
}
