/*
 * Preference page with a single text field for the "org.evmelin.opencmd.cmdPreference" string. The
 * field editor loads and stores that value through the plugin preference store set in the
 * constructor.
 */
package org.evmelin.easytools.opencmd.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.evmelin.easytools.Activator;


public class OpenCmdPreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage
{

	public OpenCmdPreferencePage()
	{
		super(GRID);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("Set up your commond line.");
	}

	public void createFieldEditors()
	{
		addField(new StringFieldEditor(
				"org.evmelin.opencmd.cmdPreference", "&cmd:", getFieldEditorParent()));
	}

	public void init(IWorkbench workbench)
	{
	}

}
