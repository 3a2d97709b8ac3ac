/*
 * Tests for Cotizante's total checks: per-administrator records 31/36/39, MINPS records 3 to 12,
 * and ADRES records 5, 0 and 4, plus Utilidades' due date, days of delay and interest for a late
 * payment. Each test builds header and detail lines from the fixed-width texts below, using the
 * record layouts loaded once into ConfiguracionesHelper's static maps. It then runs one validation
 * on a fresh Cotizante and compares the error codes it collected. Most cases run twice, once with
 * matching totals that must give no errors and once with one altered value that must give exactly
 * one code, carrying the value the detail lines imply. Tests that change shared static data, such
 * as the Decree 923 ranges, undo the change in a finally block.
 */
package net.dordelix.validaciones.validador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jtccia.arboldesiciones.interssi.CargadorArboles;
import com.jtccia.arboldesiciones.pojos.ValidacionDecreto923;
import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo0Adres;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo12;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.LineaRegistroTipo3;
import net.dordelix.validaciones.estructura.LineaRegistroTipo31;
import net.dordelix.validaciones.estructura.LineaRegistroTipo36;
import net.dordelix.validaciones.estructura.LineaRegistroTipo39;
import net.dordelix.validaciones.estructura.LineaRegistroTipo4;
import net.dordelix.validaciones.estructura.LineaRegistroTipo4Adres;
import net.dordelix.validaciones.estructura.LineaRegistroTipo5;
import net.dordelix.validaciones.estructura.LineaRegistroTipo6;
import net.dordelix.validaciones.estructura.LineaRegistroTipo7;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.to.PlanillaAdresTO;
import net.dordelix.validaciones.to.TotalesTO;

/**
 * Totales de los archivos de salida sobre líneas leídas con los diseños de la base: por
 * administradora (registros 31/36/39), MINPS (registros 3 a 12) y ADRES (registros 5, 0 y 4), y los
 * intereses de un pago tardío. Los aportantes terminan en 00-07, que vencen el segundo día hábil.
 */
public class ValidadorTotalesTest {

	// Planilla E de 2018-07 (pensión) y 2018-08 (salud) con un dependiente de IBC 1565850: pensión
	// 250600 en 230301, salud 62700 en EPS005, riesgos 16400 en 14-28 y caja 62700 en CCF06.
	private static final String ENCABEZADO = "0110001EMPRESA DEMO                                                                                                                                                                                            NI890100477       8E                    U                                                  14-28 2018-072018-080000000000          003600008501480100186";
	/**
	 * Two tests build a second, distinct dependent by replacing "CE575508 " with "CE575509 ". The
	 * replacement has the same length, so every later field keeps its position in the fixed-width
	 * text.
	 */
	private static final String DETALLE = "0200001CE575508          0100  08001TEST                PRUEBAS                       DEMOS               NOMBRE                                       00230301      EPS005      CCF06 15151515001565850 0015658500015658500015658500015658500.160000002506000000000000000000000002506000000000000000000000000000000.04000000062700000000000               000000000               0000000000.01044000000000020000164000.040000000627000.000000000000000.000000000000000.000000000000000.00000000000000                  S14-28 2                                                                                                                                                       000000000240          ";
	// Pensionados de 2017-02 (salud): mesada 1200000, pensión 192000 en 230301 y salud 144000 en
	// EPS008.
	private static final String ENCABEZADO_PENSIONADOS = "0100001EMPRE SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
	/**
	 * lineasPensionados makes the second pensioner by swapping "CC37583759 " for "CC37583760 " at
	 * the same width. The figures per line (pension 192000, health 144000) are what the MINPS and
	 * ADRES pensioner totals below double or reuse.
	 */
	private static final String DETALLE_PENSIONADOS = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";

	/**
	 * Runs once for the class and before any helper, because every line constructor reads the
	 * record layouts from ConfiguracionesHelper.getMapaTiposRegistro().
	 */
	@BeforeClass
	public static void cargarConfiguracion() throws Exception {
		// The connection is used only while loading; the loaded maps are used after it closes.
		try (Connection conexion = Conexion.getConexion()) {
			new ConfiguracionesHelper(conexion).llenarConfiguraciones();
		}
	}

	@Test
	public void totalesPorAdministradora() {
		// The record 31 values are the detail's own figures (IBC 1565850, pension 250600), so the
		// first run must find nothing to report.
		LineaRegistroTipo31 linea31 = new LineaRegistroTipo31();
		linea31.setTipoArchivo(TipoArchivo.PENSION);
		linea31.setIbc(1565850);
		linea31.setCotizacion(250600);
		linea31.setTotalCotizacion(250600);
		LineaRegistroTipo39 linea39 = new LineaRegistroTipo39();
		linea39.setTotalCotizacion(250600);

		Cotizante cotizante = new Cotizante();
		// Payment on 2018-08-02, the due date, so an empty record 36 (no delay) is consistent.
		cotizante.validarTotales(lineas(), encabezado(TipoArchivo.PENSION, "2018-08-02"), linea31, new LineaRegistroTipo36(), linea39);
		assertEquals(Collections.emptyList(), codigos(cotizante));

		// A cotization 100 lower than the detail's 250600 must give only TOTALES_COTIZACION_01,
		// with the detail's 250600 as the expected value.
		linea31.setCotizacion(250500);
		cotizante = new Cotizante();
		cotizante.validarTotales(lineas(), encabezado(TipoArchivo.PENSION, "2018-08-02"), linea31, new LineaRegistroTipo36(), linea39);
		assertEquals(Arrays.asList(CodigoError.TOTALES_COTIZACION_01), codigos(cotizante));
		assertEquals(Arrays.asList("250600"), cotizante.getListaErrores().get(0).getLstValoresEsperados());
	}

	@Test
	public void totalesMinps() {
		// One administrator per subsystem, each with one affiliate and the amounts from the header
		// comment of ENCABEZADO.
		TotalesTO totales = new TotalesTO();
		LineaRegistroTipo3 linea3 = new LineaRegistroTipo3();
		linea3.setAdministradora("230301");
		linea3.setTotalCotizacion(250600);
		linea3.setTotalPago(250600);
		linea3.setNumeroAFiliados(1);
		totales.setLineaRegistro3(new ArrayList<>(Arrays.asList(linea3)));
		LineaRegistroTipo5 linea5 = new LineaRegistroTipo5();
		linea5.setAdministradora("EPS005");
		linea5.setTotalCotizacion(62700);
		linea5.setSubtotalCotizacion(62700);
		linea5.setTotalPago(62700);
		linea5.setNumeroAFiliados(1);
		totales.setLineaRegistro5(new ArrayList<>(Arrays.asList(linea5)));
		LineaRegistroTipo6 linea6 = new LineaRegistroTipo6();
		linea6.setAdministradora("14-28");
		linea6.setTotalCotizacion(16400);
		linea6.setSubtotalCotizacion(16400);
		linea6.setTotalPago(16400);
		linea6.setNumeroAFiliados(1);
		totales.setLineaRegistro6(new ArrayList<>(Arrays.asList(linea6)));
		LineaRegistroTipo7 linea7 = new LineaRegistroTipo7();
		linea7.setAdministradora("CCF06");
		linea7.setTotalCotizacion(62700);
		linea7.setTotalPago(62700);
		linea7.setNumeroAFiliados(1);
		totales.setLineaRegistro7(new ArrayList<>(Arrays.asList(linea7)));
		// El registro 12 suma los pagos de cada subsistema y cuenta sus afiliados.
		LineaRegistroTipo12 linea12 = new LineaRegistroTipo12();
		linea12.setTotalPagoAFP(250600);
		linea12.setTotalPagoEPS(62700);
		linea12.setTotalPagoARL(16400);
		linea12.setTotalPagoCCF(62700);
		// Grand total of the four payments: 250600 + 62700 + 16400 + 62700 = 392400.
		linea12.setGranTotal(392400);
		linea12.setNumeroAfiliadosAFP(1);
		linea12.setNumeroAfiliadosEPS(1);
		linea12.setNumeroAfiliadosARL(1);
		linea12.setNumeroAfiliadosCCF(1);
		linea12.setNumeroAFiliados(1);
		totales.setLineaRegistro12(linea12);

		Cotizante cotizante = new Cotizante();
		cotizante.validarTotalesMinps(encabezado(TipoArchivo.MINPS_ACTIVOS, "2018-08-02"), totales, lineas());
		assertEquals(Collections.emptyList(), codigos(cotizante));

		// Only the ARL payment in record 12 differs from record 6 (16000 against 16400). The error
		// names the subsystem in its detail ("Riesgos") and expects record 6's 16400.
		linea12.setTotalPagoARL(16000);
		cotizante = new Cotizante();
		cotizante.validarTotalesMinps(encabezado(TipoArchivo.MINPS_ACTIVOS, "2018-08-02"), totales, lineas());
		assertEquals(Arrays.asList(CodigoError.TOTAL_PAGO_ADM_01), codigos(cotizante));
		assertEquals("Riesgos", cotizante.getListaErrores().get(0).getDetalleError());
		assertEquals(Arrays.asList("16400"), cotizante.getListaErrores().get(0).getLstValoresEsperados());

		// Dos pensionados: el registro 12 lleva lo de ambos.
		TotalesTO totalesPensionados = new TotalesTO();
		// linea3 and linea5 are reused and mutated in place. The first TotalesTO is not validated
		// again after this, so only the pensioner totals see the new values: 2 x 192000 = 384000
		// pension and 2 x 144000 = 288000 health.
		linea3.setTotalCotizacion(384000);
		linea3.setTotalPago(384000);
		linea3.setNumeroAFiliados(2);
		totalesPensionados.setLineaRegistro3(new ArrayList<>(Arrays.asList(linea3)));
		linea5.setAdministradora("EPS008");
		linea5.setTotalCotizacion(288000);
		linea5.setSubtotalCotizacion(288000);
		linea5.setTotalPago(288000);
		linea5.setNumeroAFiliados(2);
		totalesPensionados.setLineaRegistro5(new ArrayList<>(Arrays.asList(linea5)));
		// Uno aporta además 12000 de subsistencia por más de 10 salarios (13-47), que van al FSP
		// (registro 4) y entran al gran total.
		List<LineaRegistroTipo2Pensionado> lineasFsp = lineasPensionados();
		// lineasPensionados returns a fixed-size list, but its elements can be changed; only the
		// first pensioner carries the 12000.
		lineasFsp.get(0).setAportesFSPsubsistenciaSuperior10SMLV(12000);
		LineaRegistroTipo4 linea4 = new LineaRegistroTipo4();
		linea4.setTotalCotizacion(12000);
		totalesPensionados.setLineaRegistro4(linea4);
		LineaRegistroTipo12 linea12Pensionados = new LineaRegistroTipo12();
		linea12Pensionados.setTotalPagoAFP(384000);
		linea12Pensionados.setTotalPagoFSP(12000);
		linea12Pensionados.setTotalPagoEPS(288000);
		// 384000 pension + 12000 FSP + 288000 health = 684000. The FSP amount must be counted in
		// the grand total for this run to pass.
		linea12Pensionados.setGranTotal(684000);
		linea12Pensionados.setNumeroAfiliadosAFP(2);
		linea12Pensionados.setNumeroAfiliadosEPS(2);
		linea12Pensionados.setNumeroAFiliados(2);
		totalesPensionados.setLineaRegistro12(linea12Pensionados);
		LineaRegistroTipo1Pensionado encabezadoPensionados = encabezadoPensionados(TipoArchivo.MINPS_PENSIONADOS, "2017-02-01");
		// Must match the two detail lines passed below.
		encabezadoPensionados.setNumeroPensionados(2);

		cotizante = new Cotizante();
		cotizante.validarTotalesMinpsPensionados(encabezadoPensionados, totalesPensionados, lineasFsp);
		assertEquals(Collections.emptyList(), codigos(cotizante));
	}

	@Test
	public void totalesAdres() {
		// Record 5 for EPS005 must equal the detail's health cotization of 62700.
		LineaRegistroTipo5 linea5 = new LineaRegistroTipo5();
		linea5.setAdministradora("EPS005");
		linea5.setTotalCotizacion(62700);

		Cotizante cotizante = new Cotizante();
		cotizante.validarTotalesAdress(lineas(), encabezado(TipoArchivo.ADRES_ACTIVOS, "2018-08-02"), new ArrayList<>(Arrays.asList(linea5)));
		assertEquals(Collections.emptyList(), codigos(cotizante));

		linea5.setTotalCotizacion(62000);
		cotizante = new Cotizante();
		cotizante.validarTotalesAdress(lineas(), encabezado(TipoArchivo.ADRES_ACTIVOS, "2018-08-02"), new ArrayList<>(Arrays.asList(linea5)));
		assertEquals(Arrays.asList(CodigoError.TOTALES_COTIZACION_03), codigos(cotizante));
		// The error detail carries the record number ("5") instead of a subsystem name.
		assertEquals("5", cotizante.getListaErrores().get(0).getDetalleError());

		// Consolidado (registros 0 y 4): un cotizante 57 paga con el mes siguiente, sin mora; los
		// pensionados, que vencen el 2017-02-02 y pagan el 03, deben un día sobre 144000:
		// 1 * 0.3351 * 144000 / 366 = 131.8, a la centena superior 200.
		PlanillaAdresTO activos = new PlanillaAdresTO();
		activos.setEncabezadoActivos(encabezado(TipoArchivo.ADRES_ACTIVOS, "2018-08-02"));
		List<LineaRegistroTipo2> lineas57 = lineas();
		lineas57.get(0).setTipoCotizante(57);
		activos.setLstDetalleActivos(lineas57);
		PlanillaAdresTO pensionados = new PlanillaAdresTO();
		pensionados.setEncabezadoPensionados(encabezadoPensionados(TipoArchivo.ADRES_PENSIONADOS, "2017-02-03"));
		// Only the first pensioner is sent, so the interest is computed on one health cotization
		// of 144000. Record 4 below therefore totals 62700 + 144000 = 206700.
		pensionados.setLstDetallePensionados(lineasPensionados().subList(0, 1));
		LineaRegistroTipo0Adres linea0 = new LineaRegistroTipo0Adres();
		// Two planillas, the active one and the pensioner one, must match both the count in record
		// 0 and the paid count in record 4.
		linea0.setTotalPlanillas(2);
		LineaRegistroTipo4Adres linea4 = new LineaRegistroTipo4Adres();
		linea4.setNumeroPlanillasPagas(2);
		linea4.setTotalCotizacion(62700 + 144000);
		linea4.setTotalInteresesCotizacion(200);

		cotizante = new Cotizante();
		cotizante.validarRegistro0Y4Adres(linea0, Arrays.asList(activos, pensionados), linea4);
		assertEquals(Collections.emptyList(), codigos(cotizante));

		// Dropping the interest to 0 must give TOTALES_INTERESES_COTIZACION_01, expecting the 200
		// worked out in the comment above.
		linea4.setTotalInteresesCotizacion(0);
		cotizante = new Cotizante();
		cotizante.validarRegistro0Y4Adres(linea0, Arrays.asList(activos, pensionados), linea4);
		assertEquals(Arrays.asList(CodigoError.TOTALES_INTERESES_COTIZACION_01), codigos(cotizante));
		assertEquals(Arrays.asList("200"), cotizante.getListaErrores().get(0).getLstValoresEsperados());
	}

	@Test
	public void interesesDeUnPagoTardio() {
		// Vence el 2018-08-02 y se paga el 2018-09-10: 29 días de agosto al 0.2991 y 10 de
		// septiembre al 0.2972 sobre 250600 / 366 = 7973.9, a la centena superior 8000.
		LocalDate fechaVencimiento = Utilidades.obtenerFechaVencimiento("890100401", 2018, 8, "B", false);
		assertEquals(LocalDate.of(2018, 8, 2), fechaVencimiento);
		// August 3 to 31 is 29 days and September 1 to 10 is 10 days, 39 in all.
		assertEquals(39, Utilidades.obtenerDiasMora(fechaVencimiento, LocalDate.of(2018, 9, 10)));
		// 250600 / 366 x (29 x 0.2991 + 10 x 0.2972) = 684.70 x 11.6459 = 7973.9, rounded up to
		// the next hundred: 8000.
		assertEquals(8000, Utilidades.calcularIntereses(250600, LocalDate.of(2018, 9, 10), 39));

		LineaRegistroTipo31 linea31 = new LineaRegistroTipo31();
		linea31.setTipoArchivo(TipoArchivo.PENSION);
		linea31.setIbc(1565850);
		linea31.setCotizacion(250600);
		linea31.setTotalCotizacion(250600);
		LineaRegistroTipo36 linea36 = new LineaRegistroTipo36();
		linea36.setDiasMora(39);
		// Record 36 declares 7900 of delay interest against the computed 8000. Record 39 already
		// holds 250600 + 8000 = 258600, so MORA_COTIZACION is the only error.
		linea36.setMoraCotizacion(7900);
		LineaRegistroTipo39 linea39 = new LineaRegistroTipo39();
		linea39.setTotalCotizacion(258600);

		Cotizante cotizante = new Cotizante();
		cotizante.validarTotales(lineas(), encabezado(TipoArchivo.PENSION, "2018-09-10"), linea31, linea36, linea39);
		assertEquals(Arrays.asList(CodigoError.MORA_COTIZACION), codigos(cotizante));
		assertEquals(Arrays.asList("8000"), cotizante.getListaErrores().get(0).getLstValoresEsperados());
	}

	@Test
	public void unCotizante57QueNoEsLaUltimaLineaPagaConElMesSiguiente() {
		// El cotizante 57 va antes que un dependiente: la planilla vence en septiembre, no el
		// 2018-08-02.
		List<LineaRegistroTipo2> lineas = lineas();
		// The type 57 line is placed first and a dependent added after it, so the due date must
		// not depend on the type 57 line being the last one.
		lineas.get(0).setTipoCotizante(57);
		lineas.add(new LineaRegistroTipo2(ConfiguracionesHelper.getMapaTiposRegistro().get(2), DETALLE.replace("CE575508 ", "CE575509 "), 3));
		LineaRegistroTipo31 linea31 = new LineaRegistroTipo31();
		linea31.setTipoArchivo(TipoArchivo.PENSION);
		Cotizante cotizante = new Cotizante();
		cotizante.validarTotales(lineas, encabezado(TipoArchivo.PENSION, "2018-08-10"), linea31, new LineaRegistroTipo36(), new LineaRegistroTipo39());
		// The expected date is the one computed with the "pays with the following month" flag set
		// to true.
		assertEquals(Utilidades.obtenerFechaVencimiento("890100401", 2018, 8, "B", true), cotizante.getFechaVencimiento());
	}

	@Test
	public void elBeneficiarioUpcNoCuentaEnLosAfiliadosDelEncabezado() {
		List<LineaRegistroTipo2> lineas = lineas();
		LineaRegistroTipo2 upc = new LineaRegistroTipo2(ConfiguracionesHelper.getMapaTiposRegistro().get(2), DETALLE.replace("CE575508 ", "CE575509 "), 3);
		// Type 40 (UPC beneficiary) is the only difference from the first line, yet the expected
		// affiliate count stays 1. This shows that type 40 lines are left out of the header count.
		upc.setTipoCotizante(40);
		lineas.add(upc);
		LineaRegistroTipo1 encabezado = encabezado(TipoArchivo.PENSION, "2018-08-02");
		// The header declares 2 employees, which the error must report as the value found.
		encabezado.setNumeroEmpleados(2);
		LineaRegistroTipo31 linea31 = new LineaRegistroTipo31();
		linea31.setTipoArchivo(TipoArchivo.PENSION);
		Cotizante cotizante = new Cotizante();
		cotizante.validarTotales(lineas, encabezado, linea31, new LineaRegistroTipo36(), new LineaRegistroTipo39());
		// Only the first NUMERO_TOTAL_AFILIADOS error is checked; other codes this call may
		// produce are ignored.
		ErrorTO afiliados = cotizante.getListaErrores().stream().filter(e -> e.getError() == CodigoError.NUMERO_TOTAL_AFILIADOS).findFirst().get();
		assertEquals("2", afiliados.getValorEncontrado());
		assertEquals(Arrays.asList("1"), afiliados.getLstValoresEsperados());
	}

	@Test
	public void unaPlanillaAsistidaDeUnMunicipioDeCategoria5NoExigeModalidadElectronica() {
		// Un rango del Decreto 923 que no alcanza esta planilla, para que cuente el IBC: 1565850
		// es más de 2 salarios mínimos de 2018 (DecretoSalario).
		List<ValidacionDecreto923> rangos = CargadorArboles.getMapaValdiacionDecreto923().get("I");
		// Adds a range to the static "I" list of CargadorArboles, which later tests would also
		// see, hence the removal in finally.
		ValidacionDecreto923 rango = new ValidacionDecreto923(100, 200, java.sql.Date.valueOf("2017-01-01"));
		rangos.add(rango);
		try {
			LineaRegistroTipo1 encabezado = encabezado(TipoArchivo.PENSION, "2018-08-02");
			// Health and non-health periods are made the same (2018-07).
			encabezado.setPeriodoSalud(encabezado.getPeriodoNoSalud());
			// Modality 2 is the assisted planilla that PLANILLA_ASISTIDA_01 concerns.
			encabezado.setModalidadPlanilla(2);
			// Department 27, municipality 1: per the test name, a category 5 municipality, where
			// assisted modality is allowed.
			encabezado.getRegistroAportante().setDepartamento(27);
			encabezado.getRegistroAportante().setMunicipio(1);
			LineaRegistroTipo31 linea31 = new LineaRegistroTipo31();
			linea31.setTipoArchivo(TipoArchivo.PENSION);
			Cotizante cotizante = new Cotizante();
			cotizante.validarTotales(lineas(), encabezado, linea31, new LineaRegistroTipo36(), new LineaRegistroTipo39());
			assertFalse(codigos(cotizante).contains(CodigoError.PLANILLA_ASISTIDA_01));

			// Barranquilla (08001) es de categoría especial.
			encabezado.getRegistroAportante().setDepartamento(8);
			cotizante = new Cotizante();
			cotizante.validarTotales(lineas(), encabezado, linea31, new LineaRegistroTipo36(), new LineaRegistroTipo39());
			assertTrue(codigos(cotizante).contains(CodigoError.PLANILLA_ASISTIDA_01));
		} finally {
			rangos.remove(rango);
		}
	}

	private static LineaRegistroTipo1 encabezado(TipoArchivo tipoArchivo, String fechaPago) {
		LineaRegistroTipo1 encabezado = new LineaRegistroTipo1(ConfiguracionesHelper.getMapaTiposRegistro().get(1), ENCABEZADO, 1);
		// Overrides the document number read from ENCABEZADO; the due dates in these tests are
		// worked out for "890100401".
		encabezado.setNumeroDocumento("890100401");
		encabezado.setRegistroAportante(registroAportante());
		encabezado.setTipoArchivo(tipoArchivo);
		encabezado.setFechaPagoPlanilla(fechaPago);
		// One employee, matching the single line that lineas() returns; only the UPC test raises
		// it.
		encabezado.setNumeroEmpleados(1);
		return encabezado;
	}

	private static List<LineaRegistroTipo2> lineas() {
		// A new mutable list and line each call, so tests that change the type of cotizante or
		// append lines don't affect one another. The line number passed is 2, right after the
		// header.
		return new ArrayList<>(Arrays.asList(new LineaRegistroTipo2(ConfiguracionesHelper.getMapaTiposRegistro().get(2), DETALLE, 2)));
	}

	private static LineaRegistroTipo1Pensionado encabezadoPensionados(TipoArchivo tipoArchivo, String fechaPago) {
		// Pensioner headers use record layout 12 and their detail lines layout 13 from the same
		// map.
		LineaRegistroTipo1Pensionado encabezado = new LineaRegistroTipo1Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(12), ENCABEZADO_PENSIONADOS, 1);
		encabezado.setNumeroDocumento("1032435901");
		encabezado.setRegistroAportante(registroAportante());
		encabezado.setTipoArchivo(tipoArchivo);
		encabezado.setFechaPagoPlanilla(fechaPago);
		// One pensioner by default; the MINPS pensioner case raises it to 2 to match its two
		// lines.
		encabezado.setNumeroPensionados(1);
		return encabezado;
	}

	private static List<LineaRegistroTipo2Pensionado> lineasPensionados() {
		return Arrays.asList(new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(13), DETALLE_PENSIONADOS, 2),
				new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(13), DETALLE_PENSIONADOS.replace("CC37583759 ", "CC37583760 "), 3));
	}

	private static RegistroAportante registroAportante() {
		// Only the class and the entity type are set; the remaining fields of the aportante record
		// keep their defaults.
		RegistroAportante registro = new RegistroAportante();
		registro.setClase('B');
		registro.setTipoEntidad(1);
		return registro;
	}

	private static List<CodigoError> codigos(Cotizante cotizante) {
		// Codes keep the order of the error list, so list equality checks both which errors there
		// are and their order.
		return cotizante.getListaErrores().stream().map(ErrorTO::getError).collect(Collectors.toList());
	}
}
