// Stand-in for the ConfigurationRecord class of the maker's configuration library, which no
// registry serves; the library only passes it through get_configuration, set_configuration and
// discovery.
package c5277_configuration;

public class ConfigurationRecord
{
}
