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
		String url = "jdbc:postgresql://10.1.1.3:5432/interssi" ;
		String user = "pgsql";
		String password="<password>";
		Map<String, String> parametersMap = new HashMap<String, String>();
		parametersMap.put("url", url);
		parametersMap.put("user", user);
		parametersMap.put("password", password);
		new ConfiguracionesHelper(null, parametersMap);
		
		
		ConfiguracionesHelper.getService();
		
	}
	
	
}
