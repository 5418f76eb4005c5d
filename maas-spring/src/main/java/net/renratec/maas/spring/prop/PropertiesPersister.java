/*
 * Reads a properties stream with java.util.Properties.load, which decodes bytes as ISO-8859-1 and
 * honours backslash escapes.
 */
package net.renratec.maas.spring.prop;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.util.DefaultPropertiesPersister;

public class PropertiesPersister extends DefaultPropertiesPersister
{
	@Override
	public void load(Properties props, InputStream is) throws IOException
	{
		props.load(is);
	}
}
