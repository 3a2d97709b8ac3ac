package net.dordelix.interssi.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.interssi.commons.constant.TipoIdentificacion;
import net.dordelix.interssi.commons.constant.TipoPlanilla;
import net.dordelix.interssi.commons.dto.Cotizante;
import net.dordelix.interssi.commons.dto.Linea;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;
import net.dordelix.interssi.commons.dto.Planilla;

/**
 * Genera la planilla del ejemplo (src/main/resources/db) y revisa IBC y cotización calculados.
 */
public class GeneradorPlanillasTest {

	@Test
	public void generarPlanillaCalculaIbcYCotizaciones() throws Exception {
		try (Connection conexion = Conexion.getConexion()) {
			List<Date> festivos = new ArrayList<>();
			Map<String, String> parametros = new HashMap<>();
			try (Statement st = conexion.createStatement()) {
				ResultSet rs = st.executeQuery("SELECT fes_fecha FROM festivos");
				while (rs.next()) {
					festivos.add(rs.getDate(1));
				}
				rs = st.executeQuery("SELECT par_nombre, par_valor FROM parametros");
				while (rs.next()) {
					parametros.put(rs.getString(1), rs.getString(2));
				}
			}
			Planilla planilla = GeneradorPlanillas.getInstance(conexion).generarPlanilla(new ParametrosPlanilla(
					TipoIdentificacion.NIT, "24042335", "10", TipoPlanilla.NORMAL, 2014, 1, festivos, parametros, "ASC001", 86));
			assertNotNull(planilla);
			Linea linea = null;
			for (Cotizante cotizante : planilla.getListaCotizantes()) {
				if ("79000001".equals(cotizante.getNroIdentificacion())) {
					linea = cotizante.getListaLineas().get(0);
				}
			}
			// Salario 1.000.000, 30 días, pensión 16 %, salud 4 %.
			assertEquals(Integer.valueOf(1000000), linea.getIbcPension());
			assertEquals(Integer.valueOf(160000), linea.getCotizacionPension());
			assertEquals(Integer.valueOf(40000), linea.getCotizacionSalud());
		}
	}
}
