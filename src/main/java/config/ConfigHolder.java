package config;

/**
 * The configuration part that ComponentProvider hands to the component it builds.
 */
public class ConfigHolder {
}
