/*
 * Command support base that also holds a DynamicDS, set from outside, for subclasses to look up
 * data sources.
 */
package net.renratec.maas.db;

import net.renratec.maas.provider.AbstractCommandSupport;

public abstract class AbstractDaoSupport extends AbstractCommandSupport {
    private DynamicDS dataSources;

    public DynamicDS getDataSources() {
        return dataSources;
    }

    public void setDataSources(DynamicDS dataSources) {
        this.dataSources = dataSources;
    }
}
