package net.dordelix.validaciones.validador;

import static org.junit.Assert.assertEquals;

import java.sql.Date;
import java.util.Arrays;

import org.junit.Test;

import net.dordelix.validaciones.to.ENovedad;
import net.dordelix.validaciones.to.NovedadesTO;

/**
 * Cruce de fechas de las novedades de un cotizante y días de una suspensión.
 */
public class ValidadorNovedadesXFechaTest {

	@Test
	public void unaLineaConVspOVstNoRompeElCruceDeUnIngreso() {
		// El ingreso del 2019-03-05 va antes de la variación de salario del 10 y no se cruza con
		// una línea que sólo tiene VST, sin fechas.
		NovedadesTO vsp = new NovedadesTO();
		vsp.setSecuencia(2);
		vsp.setVsp(true);
		vsp.setFechaVsp(Date.valueOf("2019-03-10"));
		NovedadesTO vst = new NovedadesTO();
		vst.setSecuencia(3);
		vst.setVst(true);
		assertEquals("", ValidadorNovedadesXFecha.validarCruceFechasNovedades(ENovedad.ING, 1,
				Date.valueOf("2019-03-05"), null, Arrays.asList(vsp, vst), 1));
	}

	@Test
	public void unaSuspensionSinFechaFinCuentaHastaElDia30() {
		// Del 10 al fin de mes: 21 días, también en febrero, que se lleva a 30.
		NovedadesTO suspension = new NovedadesTO();
		suspension.setFechaInicioSus(Date.valueOf("2019-04-10"));
		assertEquals(21, ValidadorNovedadesXFecha.calcularDiasSaludAFPSUS(suspension));
		suspension.setFechaInicioSus(Date.valueOf("2019-02-10"));
		assertEquals(21, ValidadorNovedadesXFecha.calcularDiasSaludAFPSUS(suspension));
	}
}
