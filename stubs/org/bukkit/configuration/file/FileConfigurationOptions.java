// Stand-in for the Bukkit API's FileConfigurationOptions: how a configuration is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    String header;
    boolean copyDefaults;

    /** Written as # lines at the top of the saved file. */
    public FileConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    /** When true, save writes the defaults under the values. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    /** The header set here is always written; there is no other source to copy one from. */
    public FileConfigurationOptions copyHeader(boolean value) {
        return this;
    }
}
