package qnext.external.services.poker;

import com.qnext.skin.SkinRegistry;

import java.awt.Insets;

import javax.swing.JFrame;

import qnext.services.DefaultConfiguration;

/**
 * This class defines the unique functionality required to be instantiated as a
 * service.
 */
public class PokerConfiguration extends DefaultConfiguration
{
	private static boolean registered = false;

	/**
	 * Static, so the language table is loaded once for all configurations, not once per instance.
	 */
	private static boolean languageLoaded = false;

	private PokerLayout layout = null;

	private boolean dialogShown = false;

	private PokerPropertyDialog dialog = null;

	/*
	 * The following methods identify this service to the Qnext application.
	 */

	/**
	 * Gets the name of the service configuration.
	 */
	public String getName()
	{
		return ("Qnext Poker");
	}

	/**
	 * Returns a unique Qnext service identification string.
	 */
	public String getIdentification()
	{
		return ("PLPOKERCFG");
	}

	/**
	 * Returns the version string of the service configuration.
	 */
	public String getVersion()
	{
		return ("03.00.05.70");
	}

	/**
	 * Returns the category of service.
	 */
	public String getInstancedCategory()
	{
		return ("Games");
	}

	/**
	 * Returns a short description of the service, loading the language table
	 * on first use.
	 */
	public String getShortDescription()
	{
		// Either description may be the first one asked for, so both check the flag and load the
		// table.
		if (!languageLoaded) {
			SkinRegistry reg =
					new SkinRegistry(api.skin.getSkin());
			reg.loadLanguage("qnservice");
			languageLoaded = true;
		}
		return (api.skin.getSkin().
				findStringTableEntry("IDS_SHORT_DESCRIPTION_POKER"));
	}

	/**
	 * Returns a full description of the service, loading the language table
	 * on first use.
	 */
	public String getLongDescription()
	{
		if (!languageLoaded) {
			SkinRegistry reg =
					new SkinRegistry(api.skin.getSkin());
			reg.loadLanguage("qnservice");
			languageLoaded = true;
		}
		return (api.skin.getSkin().
				findStringTableEntry("IDS_LONG_DESCRIPTION_POKER"));
	}

	/**
	 * Returns whether this service is a main service.
	 */
	public boolean isMainService()
	{
		return (false);
	}

	/**
	 * Returns whether this service is a supporting service.
	 */
	public boolean isSupportingService()
	{
		return (false);
	}

	/**
	 * Returns whether this service is an instanced service.
	 */
	public boolean isInstancedService()
	{
		return (true);
	}

	/**
	 * Returns the default location for a new instance of this service.
	 */
	public Insets getDefaultLocation()
	{
		return (new Insets(0, 0, 100, 100));
	}

	/**
	 * Indicates whether a properties menu item should be provided to the user.
	 */
	public boolean hasProperties()
	{
		return (true);
	}

	/**
	 * Sets a data string to be used by a configurator for a service. Not used
	 * by this service.
	 * 
	 * @param embedData
	 *            the content data, or null if none.
	 */
	public void setContentShareData(String[] embedData)
	{ }

	/**
	 * Shows the properties dialog box for editing service properties.
	 * 
	 * @param owner
	 *            the owner of the dialog box, or null.
	 */
	public void showProperties(JFrame owner)
	{
		// The dialog is built once and then reused. If building it throws, dialogShown stays false
		// and the next call tries again.
		if (dialogShown) {
			if (dialog != null)
				dialog.show();
			return;
		} else {
			try {
				ConfigUpdateListener configListener =
						new ConfigUpdateListener(this);

				dialog = new PokerPropertyDialog(
						configListener,
						api.skin,
						data,
						owner);

				dialogShown = true;
				dialog.show();
			} catch (Exception exception) {
				exception.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Closes the configuration and removes its layout component.
	 */
	public void closeConfiguration()
	{
		super.closeConfiguration();

		// Remove configuration object
		api.skin.getUtility().removeChildTemplate(
				api.skin.getSkinFrame(2),
				layoutComponent);
	}

	/**
	 * Fills in the default parameters when no configuration data is set.
	 */

	public void saveConfiguration()
	{
		// Only an empty data string is replaced with the default parameters. Existing data is left
		// as it is. The data must not be null.
		if (data.equals(""))
			data = new PokerParameters(data).toString();
		else
			return;
	}
}
