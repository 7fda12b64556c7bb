// Stand-in for Jade's IPluginConfig: handed to tooltip providers.
package snownee.jade.api.config;

public interface IPluginConfig {}
