/*
 * Keeps one property file per file name, logging each location as found, duplicate or missing,
 * then copies every loaded property into ConfigUtils. setLocations filters the locations before
 * passing them to the parent and installs the plain stream persister. Spring later calls
 * processProperties with the merged properties.
 */
package net.renratec.maas.spring.prop;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import net.renratec.maas.cache.ConfigUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.core.io.Resource;

public class PropertyHolderSetting extends PropertyPlaceholderConfigurer
{
	private Logger log = LoggerFactory.getLogger(PropertyHolderSetting.class);

	/**
	 * Keyed by file name alone, in insertion order, so load order follows the given locations. For
	 * example, with classpath:a.properties and file:/conf/a.properties, only the first is kept.
	 */
	private Map<String, Resource> resourcesMap = new LinkedHashMap<>();

	@Override
	protected void processProperties(ConfigurableListableBeanFactory beanFactory, Properties props) throws BeansException
	{
		super.processProperties(beanFactory, props);

		if(props!=null&&!props.isEmpty()){
			 // Runs only after the parent has resolved the bean placeholders. getProperty yields
			 // null for any value that is not a String.
			 for (Object key : props.keySet()) {
				 ConfigUtils.put(key.toString(), props.getProperty(key.toString()));
			 }
		}
	}

	@Override
	public void setLocations(Resource[] locations) {
		for (Resource resource : locations) {
				if (resource.exists()) {
					if (resourcesMap.get(resource.getFilename()) == null) {
						resourcesMap.put(resource.getFilename(), resource);
						log.info("Config file [resource description:" + resource.getDescription()
								+ ", file name=" + resource.getFilename() + "] is found.");
					} else {
						log.info("The same name of config file [resource description:" + resource.getDescription()
								+ ", file name=" + resource.getFilename() + "] is found, but use the first one.");
					}
		} else {
			log.info("Config file [resource description:" + resource.getDescription()
					+ ", file name=" + resource.getFilename() + "] is not found.");
		}
		}

		// Only existing, first-of-name files reach the parent, so it never tries to load an absent
		// location.
		super.setLocations(resourcesMap.values().toArray(new Resource[resourcesMap.values().size()]));
		super.setPropertiesPersister(new PropertiesPersister());
	}
}
