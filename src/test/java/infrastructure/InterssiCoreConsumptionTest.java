/*
 * Smoke-tests the validation helper by building it with database connection settings taken from
 * the environment, then requesting its service.
 */
package infrastructure;

import java.util.HashMap;
import java.util.Map;

import net.dordelix.validaciones.helper.ConfiguracionesHelper;

import org.junit.Test;

public class InterssiCoreConsumptionTest {
	
	/**
	 * Nothing is asserted; the test passes when building the helper and calling getService throw
	 * no exception.
	 */
	@Test
	public void jarConsumption() {
		// Each setting falls back to a local default when its environment variable is unset, so
		// the test needs no configuration to run.
		String url = System.getenv().getOrDefault("INTERSSI_DB_URL", "jdbc:postgresql://localhost:5432/interssi");
		String user = System.getenv().getOrDefault("INTERSSI_DB_USER", "postgres");
		String password = System.getenv().getOrDefault("INTERSSI_DB_PASSWORD", "postgres");
		Map<String, String> parametersMap = new HashMap<String, String>();
		parametersMap.put("url", url);
		parametersMap.put("user", user);
		parametersMap.put("password", password);
		// The instance is discarded, and getService is then called statically.
		new ConfiguracionesHelper(null, parametersMap);
		
		
		ConfiguracionesHelper.getService();
		
	}
	
	
}
