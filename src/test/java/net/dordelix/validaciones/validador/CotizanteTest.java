package net.dordelix.validaciones.validador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.to.ValidacionTO;

/**
 * Valida líneas de detalle de una planilla E con las validaciones configuradas en la base para el
 * dependiente (llave "1", src/main/resources/db/06_validaciones_activos.sql).
 */
public class CotizanteTest {

	private static final String ENCABEZADO = "0110001EMPRESA DEMO                                                                                                                                                                                            NI890100477       8E                    U                                                  14-28 2018-072018-0800000000002018-08-10003600008501480100186";
	// Dependiente exonerado (Ley 1607), 30 días e IBC de 1.500.000 en todos los subsistemas:
	// pensión 16 % = 240.000, salud 4 % = 60.000, riesgos clase I 0,522 % = 7.900 y CCF 4 % = 60.000.
	private static final String LINEA = "0200001CC72123456        0100  08001PEREZ               GOMEZ                         JUAN                CARLOS                                       00230301      EPS005      CCF06 30303030001500000 0015000000015000000015000000015000000.160000002400000000000000000000000002400000000000000000000000000000000.04000000060000000000000               000000000               0000000000.00522000000000010000079000.040000000600000.000000000000000.000000000000000.000000000000000.00000000000000                  S14-28 1                                                                                                                                                       000000000240          ";

	@Before
	public void cargarConfiguracion() throws Exception {
		try (Connection conexion = Conexion.getConexion()) {
			new ConfiguracionesHelper(conexion).llenarConfiguraciones();
		}
	}

	private LineaRegistroTipo1 encabezado(String tipoPlanilla) {
		String texto = ENCABEZADO.substring(0, 226) + tipoPlanilla + ENCABEZADO.substring(227);
		LineaRegistroTipo1 encabezado = new LineaRegistroTipo1(ConfiguracionesHelper.getMapaTiposRegistro().get(1), texto, 1);
		RegistroAportante registro = new RegistroAportante();
		registro.setTipoIdentificacion("NI");
		registro.setNumeroIdentificacion("890100477");
		registro.setTipoAportante(1);
		registro.setClase('A');
		registro.setExoParafSalud("S");
		encabezado.setRegistroAportante(registro);
		return encabezado;
	}

	private LineaRegistroTipo2 linea(String texto, int indice) {
		LineaRegistroTipo2 linea = new LineaRegistroTipo2(ConfiguracionesHelper.getMapaTiposRegistro().get(2), texto, indice + 1);
		linea.setIndiceLinea(indice);
		return linea;
	}

	/** Cambia el campo que empieza en la posición dada (desde 0) por el valor, del mismo ancho. */
	private static String conCampo(String texto, int posicion, String valor) {
		return texto.substring(0, posicion) + valor + texto.substring(posicion + valor.length());
	}

	private static List<CodigoError> codigos(Cotizante cotizante) {
		List<CodigoError> codigos = new ArrayList<>();
		for (ErrorTO error : cotizante.getListaErrores()) {
			codigos.add(error.getError());
		}
		return codigos;
	}

	@Test
	public void validarConLaConfiguracionDeLaBase() {
		LineaRegistroTipo1 encabezado = encabezado("E");
		LineaRegistroTipo2 buena = linea(LINEA, 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(new ArrayList<>(Arrays.asList(buena)), encabezado, buena);
		assertEquals("1", cotizante.obtenerLlave());
		assertEquals(new ArrayList<CodigoError>(), codigos(cotizante));

		// La cotización a pensión (2-47) no es el IBC por la tarifa.
		LineaRegistroTipo2 mala = linea(conCampo(LINEA, 244, "000250000"), 1);
		cotizante = new Cotizante();
		cotizante.validar(new ArrayList<>(Arrays.asList(mala)), encabezado, mala);
		ErrorTO cotizacion = null;
		for (ErrorTO error : cotizante.getListaErrores()) {
			if (error.getError() == CodigoError.COTIZACION_PENSION_4) {
				cotizacion = error;
			}
		}
		assertEquals("2-47", cotizacion.getIdCampo());
		assertEquals("250000", cotizacion.getValorEncontrado());
		assertEquals(Arrays.asList("240000"), cotizacion.getLstValoresEsperados());
		assertTrue(cotizacion.getIdValidacion() > 0);
	}

	@Test
	public void validarEncabezadoConLaConfiguracionDeLaBase() {
		LineaRegistroTipo1 encabezado = encabezado("E");
		// Datos que el diseño del encabezado no trae y que se comparan con el registro del aportante.
		encabezado.setTipoPersona('J');
		encabezado.setClaseAportante('A');
		encabezado.setNaturalezaJuridica("2");
		encabezado.setCorreo("");
		encabezado.setFax("5550124");
		encabezado.setTelefono("3001234");
		RegistroAportante registro = encabezado.getRegistroAportante();
		registro.setRazonSocial("EMPRESA DEMO");
		registro.setDigitoVerificacion(8);
		registro.setTipoPersona('J');
		registro.setTipoEntidad(2);
		registro.setNaturalezaJuridica("2");
		registro.setFormaPresentacion('U');
		registro.setDepartamento(8);
		registro.setMunicipio(1);
		registro.setActividad("6201");
		registro.setDireccion("CALLE 1 2 3");
		registro.setTelefono("3001234");
		registro.setFax("5550124");
		registro.setTipoIDRep("CC");
		registro.setNumeroIDRep("80123456");
		registro.setDigitoVerificacionRep(0);
		registro.setPApellidoRep("LOPEZ");
		registro.setPNombreRep("ANA");
		registro.setFechaUltimaActualizacion(java.sql.Date.valueOf("2018-01-15"));
		registro.setFechaMatriculaMercantil("");
		registro.setTipoAccion(0);
		registro.setFechaInicioConcordato("");
		registro.setFechaFinActividades("");
		Cotizante cotizante = new Cotizante();
		cotizante.validarEncabezado(encabezado);
		assertEquals(0, cotizante.getListaErrores().size());
		assertEquals(0, cotizante.getListaErroresEncabezado().size());

		// Sin fax el registro del aportante no es válido.
		registro.setFax("");
		encabezado.setFax("");
		cotizante = new Cotizante();
		cotizante.validarEncabezado(encabezado);
		assertEquals(1, cotizante.getListaErroresEncabezado().size());
		assertEquals(CodigoError.ERROR_FAX_1, cotizante.getListaErroresEncabezado().get(0).getError());
	}

	@Test
	public void unCotizanteReutilizadoNoSumaLosDiasDeLaLlamadaAnterior() {
		LineaRegistroTipo1 encabezado = encabezado("E");
		Cotizante cotizante = new Cotizante();
		LineaRegistroTipo2 primera = linea(LINEA, 1);
		cotizante.validar(new ArrayList<>(Arrays.asList(primera)), encabezado, primera);
		LineaRegistroTipo2 segunda = linea(conCampo(LINEA, 9, "72123457"), 2);
		cotizante.validar(new ArrayList<>(Arrays.asList(segunda)), encabezado, segunda);
		assertEquals(30, cotizante.getTotalDiasAfp());
		assertEquals(new ArrayList<CodigoError>(), codigos(cotizante));
	}

	@Test
	public void planillaASinNovedadExigeElIngreso() {
		LineaRegistroTipo2 linea = linea(LINEA, 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(new ArrayList<>(Arrays.asList(linea)), encabezado("A"), linea);
		assertEquals(Arrays.asList(CodigoError.PLANILLA_A_NOV_ING), codigos(cotizante));
	}

	@Test
	public void conSlnLaTarifaDe14_5EsTarifaPlenaParaElFondoDeSolidaridad() {
		// SLN con tarifa de pensión de 14,5 % e IBC de 4.000.000 (más de 4 salarios mínimos): el
		// aporte al fondo de solidaridad (0,5 %) no tiene que ser cero.
		String texto = conCampo(LINEA, 145, "X");
		for (int posicion : new int[] { 191, 201, 210, 219, 228 }) {
			texto = conCampo(texto, posicion, "004000000");
		}
		texto = conCampo(texto, 237, "0.14500");
		texto = conCampo(texto, 280, "000020000");
		LineaRegistroTipo2 linea = linea(texto, 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(new ArrayList<>(Arrays.asList(linea)), encabezado("E"), linea);
		assertEquals(4000000, cotizante.getTotalIbcAfpParaFSP());
		assertTrue(!codigos(cotizante).contains(CodigoError.NOVEDAD_SLN_FSOL));
	}

	@Test
	public void lasFechasDeAplicacionIncluyenSusLimitesYCadaUnaEsOpcional() {
		// El periodo de pensión del encabezado es 2018-07 y la cotización a pensión está errada.
		LineaRegistroTipo2 mala = linea(conCampo(LINEA, 244, "000250000"), 1);
		ValidacionTO pension = null;
		for (ValidacionTO validacion : ConfiguracionesHelper.getMapaValidaciones().get("1")) {
			if (validacion.getClase().endsWith(".ValidadorCotizacion") && validacion.getMetodo().equals("pension")) {
				pension = validacion;
			}
		}
		try {
			pension.setFechaAplicacion(java.sql.Date.valueOf("2018-07-01"));
			pension.setFechaFinAplicacion(java.sql.Date.valueOf("2018-07-31"));
			Cotizante cotizante = new Cotizante();
			cotizante.validar(new ArrayList<>(Arrays.asList(mala)), encabezado("E"), mala);
			assertTrue(codigos(cotizante).contains(CodigoError.COTIZACION_PENSION_4));

			// Vigente sólo desde 2019: no aplica al periodo 2018-07 aunque no tenga fecha final.
			pension.setFechaAplicacion(java.sql.Date.valueOf("2019-01-01"));
			pension.setFechaFinAplicacion(null);
			cotizante = new Cotizante();
			cotizante.validar(new ArrayList<>(Arrays.asList(mala)), encabezado("E"), mala);
			assertFalse(codigos(cotizante).contains(CodigoError.COTIZACION_PENSION_4));
		} finally {
			pension.setFechaAplicacion(null);
			pension.setFechaFinAplicacion(null);
		}
	}

	@Test
	public void unaTarifaDeCajaNoPermitidaTraeTodasLasPermitidas() throws Exception {
		LineaRegistroTipo2 linea = linea(LINEA, 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(linea, encabezado("E"));
		linea.setTarifaCCF(0.05);
		new ValidadorTarifa().cajasSln(cotizante);
		ErrorTO error = cotizante.getListaErrores().get(cotizante.getListaErrores().size() - 1);
		assertEquals(CodigoError.TARIFA_CCF_NO_PERMITIDA, error.getError());
		assertEquals(Arrays.asList("0.006", "0.02", "0.04", "0.0"), error.getLstValoresEsperados());
		assertFalse(error.isCorregible());
	}

	@Test
	public void elIbcDeOtrosParafiscalesEsperadoEsElDeLaCaja() throws Exception {
		LineaRegistroTipo1 encabezado = encabezado("E");
		encabezado.getRegistroAportante().setExoParafSalud("N");
		LineaRegistroTipo2 linea = linea(LINEA, 1);
		linea.setIbcOtrosParafiscales(1000000);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(linea, encabezado);
		new ValidadorIBC().validarIbcOtrosParafiscales(cotizante);
		ErrorTO error = cotizante.getListaErrores().get(cotizante.getListaErrores().size() - 1);
		assertEquals(CodigoError.IBC_OTROS_PARAFISCALES_4, error.getError());
		assertEquals(Arrays.asList("1500000"), error.getLstValoresEsperados());
	}

	@Test
	public void unaArlDelEncabezadoDesconocidaSeReportaEnSuCampo() {
		LineaRegistroTipo1 encabezado = encabezado("E");
		encabezado.setCodigoARP("14-99");
		LineaRegistroTipo2 linea = linea(LINEA, 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(linea, encabezado);
		ErrorTO error = cotizante.getListaErroresEncabezado().get(0);
		assertEquals(CodigoError.CODIGO_ARL_16, error.getError());
		assertEquals("1-14", error.getIdCampo());
	}

	@Test
	public void elCotizante59ConIngresoEnXSinSubtipoDebeAportarAPension() throws Exception {
		// Tipo 59, subtipo 0, ingreso en X y SINAFP.
		String texto = conCampo(conCampo(conCampo(LINEA, 25, "59"), 136, "X"), 153, "      ");
		LineaRegistroTipo2 linea = linea(texto, 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(linea, encabezado("I"));
		new ValidadorNovedades().validarNovedadING(cotizante);
		assertTrue(codigos(cotizante).contains(CodigoError.TIPO_APORTANTE_59_NOV_ING_RET));
	}

	@Test
	public void elCotizante34NoAportaASaludDesdeElAnoSiguienteAlDeLaFechaFin() throws Exception {
		String fechaFin = ConfiguracionesHelper.getMapaParametros().get("fechaFinAporteSalud34");
		try {
			// Fin en 2017-08 y periodo de salud 2018-03: el mes es anterior pero el año es posterior.
			ConfiguracionesHelper.getMapaParametros().put("fechaFinAporteSalud34", "2017-08");
			LineaRegistroTipo1 encabezado = encabezado("E");
			encabezado.setPeriodoSalud("2018-03");
			LineaRegistroTipo2 linea = linea(conCampo(LINEA, 25, "34"), 1);
			Cotizante cotizante = new Cotizante();
			cotizante.validar(linea, encabezado);
			new ValidadorIBC().saludCot34(cotizante);
			ErrorTO error = cotizante.getListaErrores().get(cotizante.getListaErrores().size() - 1);
			assertEquals(CodigoError.ERROR_IBC_SALUD_34, error.getError());
		} finally {
			ConfiguracionesHelper.getMapaParametros().put("fechaFinAporteSalud34", fechaFin);
		}
	}

	@Test
	public void laTarifaDePensionDelCotizante51ConSlnSeReportaConLasPermitidas() throws Exception {
		LineaRegistroTipo2 linea = linea(conCampo(conCampo(LINEA, 25, "51"), 237, "0.33000"), 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(linea, encabezado("E"));
		new ValidadorTarifa().pensionSlnCot51(cotizante);
		ErrorTO error = cotizante.getListaErrores().get(cotizante.getListaErrores().size() - 1);
		assertEquals(CodigoError.TARIFA_PENSION_16, error.getError());
		assertEquals("0.33", error.getValorEncontrado());
		assertEquals(Arrays.asList("0.16"), error.getLstValoresEsperados());
	}

	/** Una fecha de ingreso con un día que el mes no tiene es un error de formato, no el 2 de marzo. */
	@Test
	public void unaFechaConUnDiaQueElMesNoTieneEsErrorDeFormato() {
		LineaRegistroTipo2 linea = linea(conCampo(LINEA, 514, "2018-02-30"), 1);
		List<CodigoError> codigos = new ArrayList<>();
		for (ErrorTO error : linea.getLstErrores()) {
			codigos.add(error.getError());
		}
		assertEquals(Arrays.asList(CodigoError.FECHA_INGRESO_1), codigos);
	}

	@Test
	public void unDetalleConTipoDeRegistroDesconocidoSeReportaSolo() {
		RegistroAportante registro = encabezado("E").getRegistroAportante();
		Cotizante cotizante = new Cotizante();
		cotizante.validar(LINEA, ENCABEZADO, registro);
		cotizante.validar("99" + LINEA.substring(2), ENCABEZADO, registro);
		assertEquals(Arrays.asList(CodigoError.REGISTRO_TIPO_2_INVALIDO), codigos(cotizante));
	}

	@Test
	public void elSubtipoNoObligadoAPensionConAfpPuedeCotizar() {
		// Subtipo 03 (no obligado a cotizar a pensión por edad) con AFP y aporte a pensión: la
		// pensión le es opcional y la línea no tiene errores.
		LineaRegistroTipo1 encabezado = encabezado("E");
		LineaRegistroTipo2 linea = linea(conCampo(LINEA, 27, "03"), 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(new ArrayList<>(Arrays.asList(linea)), encabezado, linea);
		assertEquals(new ArrayList<CodigoError>(), codigos(cotizante));
	}

	@Test
	public void unDependienteSinHorasLaboradasEsError() {
		// Con validacionRes5858 en 'true', el dependiente (tipo 1) debe reportar horas (2-94).
		LineaRegistroTipo2 linea = linea(conCampo(LINEA, 673, "000"), 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(new ArrayList<>(Arrays.asList(linea)), encabezado("E"), linea);
		assertEquals(Arrays.asList(CodigoError.ERROR), codigos(cotizante));
		assertEquals("2-94", cotizante.getListaErrores().get(0).getIdCampo());
	}

	@Test
	public void enLaPlanillaXSinArlLosDiasDeRiesgosDebenSerCero() {
		// Planilla X que no es de la UGPP, SINARP en el encabezado, sin ARL en la línea (2-75) y
		// 30 días con cotización a riesgos.
		LineaRegistroTipo1 encabezado = encabezado("X");
		encabezado.setCodigoARP("SINARP");
		LineaRegistroTipo2 linea = linea(conCampo(LINEA, 506, "      "), 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(linea, encabezado);
		assertTrue(codigos(cotizante).contains(CodigoError.DIAS_RIESGOS_13));
	}

	/** Los métodos (Clase.metodo, sin paquete) configurados para la llave. */
	private static List<String> metodos(String llave) {
		List<String> metodos = new ArrayList<>();
		for (ValidacionTO validacion : ConfiguracionesHelper.getMapaValidaciones().get(llave)) {
			metodos.add(validacion.getClase().substring(validacion.getClase().lastIndexOf('.') + 1) + "." + validacion.getMetodo());
		}
		return metodos;
	}

	/**
	 * Cada par tipo de cotizante / planilla de las reglas de coherencia (salvo la M) tiene su llave, y
	 * los grupos de cada llave siguen las listas de ValidadorCotizanteSubsistema: variantes
	 * Obligatorio / No / Opcional por tipo, los *PlanillaN en lugar de los generales en la N, los de la
	 * U en la U y la X, y archivos sólo para los tipos que van a su subsistema.
	 */
	@Test
	public void lasLlavesYSusGruposSiguenLasListasDeLosSubsistemas() throws Exception {
		try (Connection conexion = Conexion.getConexion();
				ResultSet pares = conexion.createStatement().executeQuery("SELECT a.vc_valor::int, b.vc_valor "
						+ "FROM ic2_reg_regla_validacion r JOIN ic2_valor_campo a ON a.id = r.valor1_id AND a.campo_id = 38 "
						+ "JOIN ic2_valor_campo b ON b.id = r.valor2_id AND b.campo_id = 75 WHERE b.vc_valor <> 'M'")) {
			while (pares.next()) {
				String planilla = pares.getString(2);
				String llave = pares.getInt(1) + ("XUFNJ".contains(planilla) ? planilla : "");
				assertTrue(llave, ConfiguracionesHelper.getMapaValidaciones().containsKey(llave));
			}
		}
		assertTrue(metodos("18").containsAll(Arrays.asList("ValidadorEntidad.saludObligatorio", "ValidadorEntidad.validarDetalleVsEncabezadoArl")));
		assertTrue(metodos("23").containsAll(Arrays.asList("ValidadorEntidad.saludNo", "ValidadorEntidad.pensionNo", "ValidadorEntidad.cajasNo")));
		assertFalse(metodos("23").contains("ValidadorEntidad.saludObligatorio"));
		assertTrue(metodos("59").contains("ValidadorEntidad.riesgosIndependiente"));
		assertFalse(metodos("59").contains("ValidadorEntidad.validarDetalleVsEncabezadoArl"));
		assertTrue(metodos("32").containsAll(Arrays.asList("ValidadorEntidad.pensionOpcional", "ValidadorEntidad.saludOpcional")));
		assertTrue(metodos("1N").contains("ValidadorCotizacion.pensionPlanillaN"));
		assertFalse(metodos("1N").contains("ValidadorCotizacion.pension"));
		assertFalse(metodos("12X").contains("ValidadorEntidad.salud"));
		assertTrue(metodos("12X").contains("ValidadorEntidad.saludPlanillaU"));
		assertTrue(metodos("1NEPS").contains("ValidadorCotizacion.saludPlanillaN"));
		assertFalse(ConfiguracionesHelper.getMapaValidaciones().containsKey("23AFP"));
		assertTrue(ConfiguracionesHelper.getMapaValidacionesEncabezado().containsKey("EPS"));
	}

	/**
	 * Líneas correctas de un contratista (59) en la planilla I, de un dependiente 18 en la E y de un
	 * dependiente en el archivo de la EPS no tienen errores; con la cotización a pensión o a salud
	 * errada dan su código.
	 */
	@Test
	public void lineasDeOtrosTiposPlanillasYArchivos() {
		// Contratista: aportante independiente de clase I, salud al 12,5 %, ARL en el detalle y sin CCF.
		LineaRegistroTipo1 planillaI = encabezado("I");
		planillaI.getRegistroAportante().setTipoAportante(9);
		planillaI.getRegistroAportante().setClase('I');
		planillaI.getRegistroAportante().setDepartamento(8);
		planillaI.getRegistroAportante().setMunicipio(1);
		String contratista = conCampo(conCampo(conCampo(conCampo(conCampo(conCampo(conCampo(LINEA, 25, "59"), 505, "N"),
				307, "0.12500000187500"), 177, "SINCCF"), 189, "00"), 228, "000000000"), 407, "0.00000000000000");
		// Dependiente 18 no exonerado: salud al 12,5 %, SENA 2 % e ICBF 3 % sobre el IBC de otros parafiscales.
		String dependiente18 = conCampo(conCampo(conCampo(conCampo(conCampo(conCampo(LINEA, 25, "18"), 505, "N"),
				307, "0.12500000187500"), 423, "0.02000000030000"), 439, "0.03000000045000"), 664, "001500000");
		LineaRegistroTipo1 archivoEps = encabezado("E");
		archivoEps.setTipoArchivo(TipoArchivo.SALUD);
		LineaRegistroTipo1[] encabezados = { planillaI, encabezado("E"), archivoEps };
		String[] textos = { contratista, dependiente18, LINEA };
		for (int i = 0; i < textos.length; i++) {
			assertEquals(textos[i], new ArrayList<CodigoError>(), validar(encabezados[i], textos[i]));
			assertTrue(textos[i], validar(encabezados[i], conCampo(textos[i], 244, "000250000")).contains(CodigoError.COTIZACION_PENSION_4));
			assertEquals(Arrays.asList(CodigoError.COTIZACION_SALUD_4), validar(encabezados[i], conCampo(textos[i], 314, "000200000")));
		}
	}

	private List<CodigoError> validar(LineaRegistroTipo1 encabezado, String texto) {
		LineaRegistroTipo2 linea = linea(texto, 1);
		Cotizante cotizante = new Cotizante();
		cotizante.validar(new ArrayList<>(Arrays.asList(linea)), encabezado, linea);
		return codigos(cotizante);
	}

	/**
	 * Planilla N de corrección del dependiente: la línea A repite la de la planilla paga y la C sube
	 * el salario a 1.600.000. Sin errores; con la cotización a pensión o a salud de la C errada, su
	 * código una sola vez. La planilla paga va como la lee validarDiferenciasLineaAPlanillaN: el
	 * departamento sin el cero a la izquierda, como deja el de la línea A antes de comparar.
	 */
	@Test
	public void planillaNConSuPlanillaPaga() {
		LineaRegistroTipo1 encabezado = new LineaRegistroTipo1(ConfiguracionesHelper.getMapaTiposRegistro().get(1),
				conCampo(conCampo(ENCABEZADO, 226, "N0000012345"), 237, "2018-08-10"), 1);
		encabezado.setRegistroAportante(encabezado("N").getRegistroAportante());
		encabezado.setFinalidadPlanilla(FinalidadPlanilla.CORRECCION_NORMAL);
		LineaRegistroTipo2 paga = linea(LINEA, 0);
		paga.setDepartamento("8");
		ConcurrentHashMap<String, List<LineaRegistroTipo2>> planillaPaga = new ConcurrentHashMap<>();
		planillaPaga.put("CC72123456", new ArrayList<>(Arrays.asList(paga)));
		encabezado.setMapaLineasPlanillaNPaga(planillaPaga);
		String correccion = conCampo(conCampo(conCampo(conCampo(conCampo(conCampo(conCampo(conCampo(LINEA, 2, "00002"), 143, "C"),
				191, "001600000"), 201, "001600000001600000001600000001600000"), 244, "000256000"), 271, "000256000"),
				314, "000064000"), 398, "000008400");
		correccion = conCampo(correccion, 414, "000064000");
		String[][] casos = { { correccion, "" }, { conCampo(correccion, 244, "000260000"), "COTIZACION_PENSION_4" },
				{ conCampo(correccion, 314, "000070000"), "COTIZACION_SALUD_4" } };
		for (String[] caso : casos) {
			LineaRegistroTipo2 lineaA = linea(conCampo(LINEA, 143, "A"), 1);
			LineaRegistroTipo2 lineaC = linea(caso[0], 2);
			List<LineaRegistroTipo2> lineas = new ArrayList<>(Arrays.asList(lineaA, lineaC));
			Cotizante cotizante = new Cotizante();
			cotizante.validar(lineas, encabezado, lineaA);
			assertEquals(new ArrayList<CodigoError>(), codigos(cotizante));
			cotizante = new Cotizante();
			cotizante.validar(lineas, encabezado, lineaC);
			assertEquals("1N", cotizante.obtenerLlave());
			List<CodigoError> codigos = codigos(cotizante);
			codigos.remove(CodigoError.TOTAL_PENSION_2);
			assertEquals(caso[1], caso[1].isEmpty() ? new ArrayList<CodigoError>() : Arrays.asList(CodigoError.valueOf(caso[1])), codigos);
		}
	}
}
