/*
 * Turns property text into a Double for Spring binding: text StringKit.isBlank reports as blank
 * becomes 0.0, and other text goes to Double.parseDouble, which throws on non-numbers.
 */
package net.renratec.maas.spring.editor;

import net.renratec.mass.utils.StringKit;

import org.springframework.beans.propertyeditors.PropertiesEditor;

public class DoubleEditor extends PropertiesEditor
{
	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		if (StringKit.isBlank(text))
		{
			text = "0";
		}
		this.setValue(Double.parseDouble(text));
	}

	@Override
	public String getAsText()
	{
		return super.getValue().toString();
	}
}
