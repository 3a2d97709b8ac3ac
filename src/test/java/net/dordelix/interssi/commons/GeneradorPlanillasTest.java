package net.dordelix.interssi.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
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

	private Connection conexion;
	private final List<Date> festivos = new ArrayList<>();
	private final Map<String, String> parametros = new HashMap<>();

	@Before
	public void leerFestivosYParametros() throws Exception {
		conexion = Conexion.getConexion();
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
	}

	@After
	public void cerrar() throws Exception {
		conexion.close();
	}

	private Planilla generar(int anio, int mes) {
		return GeneradorPlanillas.getInstance(conexion).generarPlanilla(new ParametrosPlanilla(
				TipoIdentificacion.NIT, "24042335", "10", TipoPlanilla.NORMAL, anio, mes, festivos, parametros, "ASC001", 86));
	}

	@Test
	public void generarPlanillaCalculaIbcYCotizaciones() throws Exception {
		Planilla planilla = generar(2014, 1);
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
		assertTrue(planilla.getDiasDeMora() > 0);
	}

	@Test
	public void planillaGeneradaAntesDeSuVencimientoNoTieneMora() {
		parametros.put("salarioMinimo2099", "1423500");
		assertEquals(Integer.valueOf(0), generar(2099, 1).getDiasDeMora());
	}
}
