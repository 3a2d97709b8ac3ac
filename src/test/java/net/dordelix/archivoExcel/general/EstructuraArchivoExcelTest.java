package net.dordelix.archivoExcel.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.util.LocaleUtil;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.entidad.PreRegistro;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * Convierte libros .xls construidos aquí con las estructuras ALL, NA y NO de 09_excel.sql y lee el
 * plano resultante con los diseños de los registros 1 y 2.
 */
public class EstructuraArchivoExcelTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@BeforeClass
	public static void cargarConfiguracion() throws Exception {
		try (Connection conexion = Conexion.getConexion()) {
			new ConfiguracionesHelper(conexion).llenarConfiguraciones();
		}
	}

	@Test
	public void convierteUnLibroDePlanillaE() throws Exception {
		HSSFWorkbook libro = libro(null);
		HSSFSheet hoja = libro.getSheetAt(0);
		fila(hoja, 7, "CC", 12345678d, 1d, null, "PEREZ", "GOMEZ", "JUAN", "CARLOS", "230301", "EPS005", "CCF06",
				30d, 30d, 30d, 30d, 1500000d, 1500000d, 1500000d, 1500000d, 1500000d, 0.16, 0.04, 0.00522, 0.04,
				"2019-03-01");
		// Tipo de documento sin número: la fila no es de un cotizante.
		fila(hoja, 8, "CC", null, 1d, null, "SIN", null, "NUMERO");
		HSSFRow ana = fila(hoja, 9, "TI", 98765432d, 1d, "00", "GOMEZ", null, "ANA", null, "25-14", "EPS008", "CCF06",
				20d, 20d, 20d, 20d, 1000000d, 666667d, 666667d, 666667d, 666667d, 0.16, 0.04, 0.00522, 0.04);
		// Fecha de ingreso como fecha de Excel (d-mmm-yy), que POI escribe "17-abr.-19" en español.
		CellStyle estiloFecha = libro.createCellStyle();
		estiloFecha.setDataFormat((short) 15);
		Cell fechaIngreso = ana.createCell(24);
		fechaIngreso.setCellValue(new GregorianCalendar(2019, Calendar.APRIL, 17).getTime());
		fechaIngreso.setCellStyle(estiloFecha);

		List<String> lineas;
		LocaleUtil.setUserLocale(new Locale("es", "CO"));
		try {
			lineas = generar(libro, "planillaE", preRegistro("900123456"), 0);
		} finally {
			LocaleUtil.setUserLocale(null);
		}

		assertEquals(3, lineas.size());
		LineaRegistroTipo1 encabezado = new LineaRegistroTipo1(tipoRegistro(1), lineas.get(0), 0);
		assertEquals("EMPRESA DE PRUEBA", encabezado.getRazonSocial());
		assertEquals("NI", encabezado.getTipoDocumento());
		assertEquals("900123456", encabezado.getNumeroDocumento());
		assertEquals(7, encabezado.getDigitoVerificacion());
		assertEquals("E", encabezado.getTipoPlanilla());
		assertEquals("U", encabezado.getFormaPresentacion());
		assertEquals("14-28", encabezado.getCodigoARP());
		assertEquals("2019-03", encabezado.getPeriodoNoSalud());
		assertEquals("2019-04", encabezado.getPeriodoSalud());
		assertEquals(2, encabezado.getNumeroEmpleados());
		assertEquals(1, encabezado.getTipoAportante());
		assertEquals(86, encabezado.getCodigoOperadorInfo());

		LineaRegistroTipo2 juan = new LineaRegistroTipo2(tipoRegistro(2), lineas.get(1), 1);
		assertTrue(juan.getLstErrores().isEmpty());
		assertEquals(1, juan.getConsecutivo());
		assertEquals("CC", juan.getTipoDocumento());
		assertEquals("12345678", juan.getNumeroDocumento());
		assertEquals(1, juan.getTipoCotizante());
		assertEquals(0, juan.getSubTipoCotizante());
		assertEquals("PEREZ GOMEZ JUAN CARLOS", juan.getPrimerApellido() + " " + juan.getSegundoApellido() + " "
				+ juan.getPrimerNombre() + " " + juan.getSegundoNombre());
		assertEquals("230301 EPS005 CCF06", juan.getAfp() + " " + juan.getEps() + " " + juan.getCcf());
		assertEquals(30, juan.getDiasAfp());
		assertEquals(30, juan.getDiasccf());
		assertEquals(1500000, juan.getSalarioBasico());
		assertEquals(1500000, juan.getIbcAfp());
		assertEquals(1500000, juan.getIbcCcf());
		assertEquals(0.16, juan.getTarifaAfp(), 0);
		assertEquals(0.04, juan.getTarifaEps(), 0);
		assertEquals(0.00522, juan.getTarifaArp(), 0);
		assertEquals(0.04, juan.getTarifaCCF(), 0);
		assertEquals("2019-03-01", juan.getValorCampo("2-78"));

		LineaRegistroTipo2 ana2 = new LineaRegistroTipo2(tipoRegistro(2), lineas.get(2), 2);
		assertTrue(ana2.getLstErrores().isEmpty());
		assertEquals(2, ana2.getConsecutivo());
		assertEquals("TI98765432", ana2.getTipoDocumento() + ana2.getNumeroDocumento());
		assertEquals("25-14", ana2.getAfp());
		assertEquals(20, ana2.getDiasEps());
		assertEquals(666667, ana2.getIbcEps());
		assertEquals("2019-04-17", ana2.getValorCampo("2-78"));
	}

	/** El nombre del prerregistro que empieza con tilde llega sin tildes a la razón social (1-4). */
	@Test
	public void unNombreQueEmpiezaConTildeLlegaSinTildesALaRazonSocial() throws Exception {
		HSSFWorkbook libro = libro(null);
		fila(libro.getSheetAt(0), 7, "CC", 12345678d, 1d, null, "PEREZ", null, "JUAN", null, "230301", "EPS005", "CCF06",
				30d, 30d, 30d, 30d, 1500000d, 1500000d, 1500000d, 1500000d, 1500000d, 0.16, 0.04, 0.00522, 0.04);
		PreRegistro preRegistro = preRegistro("900123456");
		preRegistro.setPreNombre("\u00c1LVAREZ Y C\u00cdA");

		List<String> lineas = generar(libro, "tildes", preRegistro, 0);

		assertEquals("ALVAREZ Y CIA", new LineaRegistroTipo1(tipoRegistro(1), lineas.get(0), 0).getRazonSocial());
	}

	@Test
	public void unLibroDeCorreccionCombinaLaUltimaPlanillaPagada() throws Exception {
		// D7 = 1: la base de pensión del libro se suma a la pagada. El primer cotizante trae su AFP y
		// su base; del segundo sólo el documento, así que todo sale de la planilla pagada. Una fila en
		// blanco los separa. El tercero, con pasaporte, tiene UPC adicional en su línea pagada.
		HSSFWorkbook libro = libro(1d);
		HSSFSheet hoja = libro.getSheetAt(0);
		fila(hoja, 12, "CC", 79000201d, 1d, null, null, null, null, null, "230301", null, null, 30d, null, null, null,
				null, 300000d, null, null, null, 0.16);
		fila(hoja, 14, "CC", 79000202d, 1d);
		fila(hoja, 15, "PA", "AB123456", 40d);

		List<String> lineas = generar(libro, "correccion", preRegistro("900500600"), 1);

		assertEquals(7, lineas.size());
		LineaRegistroTipo1 encabezado = new LineaRegistroTipo1(tipoRegistro(1), lineas.get(0), 0);
		assertEquals("N", encabezado.getTipoPlanilla());
		assertEquals("9000000601", encabezado.getNumeroPlanillaAsociada());
		assertEquals("2019-04-10", encabezado.getFechaPagoPlanillaAsociada());
		assertEquals(3, encabezado.getNumeroEmpleados());

		// Por cotizante, su línea pagada (A) y luego la corregida (C); el orden de los cotizantes lo da
		// ordenarMapa.
		String[] esperadas = { "PAAB123456A", "PAAB123456C", "CC79000201A", "CC79000201C", "CC79000202A",
				"CC79000202C" };
		LineaRegistroTipo2[] detalle = new LineaRegistroTipo2[6];
		for (int i = 0; i < 6; i++) {
			detalle[i] = new LineaRegistroTipo2(tipoRegistro(2), lineas.get(i + 1), i + 1);
			assertEquals(i + 1, detalle[i].getConsecutivo());
			assertEquals(esperadas[i], detalle[i].getTipoDocumento() + detalle[i].getNumeroDocumento()
					+ detalle[i].getCorrecciones());
		}
		// La línea C del pasaporte toma de la pagada su EPS y su UPC adicional.
		assertEquals("SMITH JOHN", detalle[1].getPrimerApellido() + " " + detalle[1].getPrimerNombre());
		assertEquals("EPS005", detalle[1].getEps());
		assertEquals(30, detalle[1].getDiasEps());
		assertEquals(35000, detalle[0].getValorUPCAdicional());
		assertEquals(35000, detalle[1].getValorUPCAdicional());
		assertEquals("ROJAS PEDRO", detalle[2].getPrimerApellido() + " " + detalle[2].getPrimerNombre());
		assertEquals(1200000, detalle[2].getIbcAfp());
		assertEquals(1500000, detalle[3].getIbcAfp());
		assertEquals("ROJAS PEDRO", detalle[3].getPrimerApellido() + " " + detalle[3].getPrimerNombre());
		assertEquals("EPS005", detalle[3].getEps());
		assertEquals(1200000, detalle[3].getIbcEps());
		assertEquals(0, detalle[3].getValorUPCAdicional());
		assertEquals("25-14 EPS008 CCF06", detalle[5].getAfp() + " " + detalle[5].getEps() + " " + detalle[5].getCcf());
		assertEquals(900000, detalle[5].getIbcAfp());
		assertEquals(144000, detalle[5].getCotizacionObligatoriaAfp());
		assertEquals(0.00522, detalle[5].getTarifaArp(), 0);
	}

	@Test
	public void unLibroDeCorreccionDeContratistasTraeSusLineasAyC() throws Exception {
		// D7 = 3 (estructura NO): periodos iguales, la planilla que se corrige en B6 y su fecha de pago
		// en C6 y, por cotizante, su línea pagada (A en la columna Z) y la corregida (sin marca: C).
		HSSFWorkbook libro = libro(3d);
		HSSFSheet hoja = libro.getSheetAt(0);
		fila(hoja, 3, null, 2019d, 3d);
		fila(hoja, 5, null, 9000000701d, "2019-04-10");
		fila(hoja, 12, contratista(59d, 1000000d, "A"));
		fila(hoja, 13, contratista(59d, 1200000d, null));

		List<String> lineas = generar(libro, "contratistas", preRegistro("900123456"), 3);

		assertEquals(3, lineas.size());
		LineaRegistroTipo1 encabezado = new LineaRegistroTipo1(tipoRegistro(1), lineas.get(0), 0);
		assertEquals("N", encabezado.getTipoPlanilla());
		assertEquals("9000000701", encabezado.getNumeroPlanillaAsociada());
		assertEquals("2019-04-10", encabezado.getFechaPagoPlanillaAsociada());
		assertEquals("2019-03", encabezado.getPeriodoNoSalud());
		assertEquals("2019-03", encabezado.getPeriodoSalud());
		assertEquals(1, encabezado.getNumeroEmpleados());
		String[] esperadas = { "CC80000301A", "CC80000301C" };
		long[] ibcSalud = { 1000000, 1200000 };
		for (int i = 0; i < 2; i++) {
			LineaRegistroTipo2 linea = new LineaRegistroTipo2(tipoRegistro(2), lineas.get(i + 1), i + 1);
			assertEquals(i + 1, linea.getConsecutivo());
			assertEquals(esperadas[i], linea.getTipoDocumento() + linea.getNumeroDocumento() + linea.getCorrecciones());
			assertEquals(59, linea.getTipoCotizante());
			assertEquals("RUIZ ANA", linea.getPrimerApellido() + " " + linea.getPrimerNombre());
			assertEquals("EPS005", linea.getEps());
			assertEquals(30, linea.getDiasEps());
			assertEquals(ibcSalud[i], linea.getIbcEps());
		}

		// Una línea C de un cotizante que no es 57 ni 59 rechaza el libro.
		hoja.getRow(13).getCell(2).setCellValue(1d);
		assertEquals("Error generando el archivo. La opci\u00f3n de Correcci\u00f3n Contratistas Aportes planilla I solo "
				+ "aplica para cotizantes tipo 57 \u00f3 59",
				convertir(libro, "contratistas01", preRegistro("900123456")).getResultado());
	}

	@Test
	public void unLibroDeCorreccionTraeUnaVezCadaLineaCQueFaltaYNoRepiteLaNumeracion() throws Exception {
		// D7 = 2. Cada fila del libro (15 días) coincide exactamente con la línea pagada sin novedades
		// de su cotizante. La otra línea pagada de CC79000211, con ingreso, no está en el libro: sale
		// una sola vez como línea C. La numeración del detalle va de 1 en 1, sin repetir.
		HSSFWorkbook libro = libro(2d);
		HSSFSheet hoja = libro.getSheetAt(0);
		fila(hoja, 12, "CC", 79000211d, 1d, null, null, null, null, null, null, null, null, 15d, 15d, 15d, 15d);
		fila(hoja, 13, "CC", 79000212d, 1d, null, null, null, null, null, null, null, null, 15d, 15d, 15d, 15d);

		List<String> lineas = generar(libro, "correccionExacta", preRegistro("900500600"), 2);

		List<String> detalle = new ArrayList<String>();
		for (int i = 1; i < lineas.size(); i++) {
			LineaRegistroTipo2 linea = new LineaRegistroTipo2(tipoRegistro(2), lineas.get(i), i);
			assertEquals(i, linea.getConsecutivo());
			detalle.add(linea.getTipoDocumento() + linea.getNumeroDocumento() + linea.getCorrecciones() + linea.getIng()
					+ linea.getDiasAfp());
		}
		Collections.sort(detalle);
		assertEquals(Arrays.asList("CC79000211A 15", "CC79000211AX15", "CC79000211C 15", "CC79000211CX15",
				"CC79000212A 15", "CC79000212C 15"), detalle);
	}

	/** Fila de un contratista en la estructura NO: documento, tipo, nombre, EPS, días e IBC de salud y marca en Z. */
	private static Object[] contratista(double tipoCotizante, double ibcSalud, String marca) {
		Object[] valores = new Object[26];
		valores[0] = "CC";
		valores[1] = 80000301d;
		valores[2] = tipoCotizante;
		valores[4] = "RUIZ";
		valores[6] = "ANA";
		valores[9] = "EPS005";
		valores[12] = 30d;
		valores[17] = ibcSalud;
		valores[25] = marca;
		return valores;
	}

	/** Encabezado: planilla E en B2, periodos en B3/C3 y B4/C4, ARL en B5 y D7 (tipo de archivo N). */
	private static HSSFWorkbook libro(Double d7) {
		HSSFWorkbook libro = new HSSFWorkbook();
		HSSFSheet hoja = libro.createSheet("planilla");
		fila(hoja, 1, null, "E");
		fila(hoja, 2, null, 2019d, 3d);
		fila(hoja, 3, null, 2019d, 4d);
		fila(hoja, 4, null, "ARL 14-28");
		fila(hoja, 6, null, null, null, d7);
		return libro;
	}

	/** Fila de la hoja (índice desde 0) con una celda por valor no nulo, desde la columna A. */
	private static HSSFRow fila(HSSFSheet hoja, int indice, Object... valores) {
		HSSFRow fila = hoja.createRow(indice);
		for (int i = 0; i < valores.length; i++) {
			if (valores[i] instanceof Double) {
				fila.createCell(i).setCellValue((Double) valores[i]);
			} else if (valores[i] != null) {
				fila.createCell(i).setCellValue((String) valores[i]);
			}
		}
		return fila;
	}

	private static PreRegistro preRegistro(String numIde) {
		PreRegistro preRegistro = new PreRegistro("NI", numIde, "01");
		preRegistro.setPreNombre("EMPRESA DE PRUEBA");
		preRegistro.setPreDv("7");
		preRegistro.setPreFormaPres("U");
		preRegistro.setPreArp("14-29");
		preRegistro.setPreTipoAportante(1);
		return preRegistro;
	}

	/** Escribe el libro en la carpeta temporal, lo convierte y devuelve las líneas del plano. */
	private List<String> generar(HSSFWorkbook libro, String nombre, PreRegistro preRegistro, int tipoArchivoN)
			throws Exception {
		ResultadoCargueExcel resultado = convertir(libro, nombre, preRegistro);
		File txt = new File(carpeta.getRoot(), nombre + ".txt");
		assertEquals(txt.getPath(), resultado.getResultado());
		assertEquals(tipoArchivoN, resultado.getTipoArchivoExcelN());
		return Files.readAllLines(txt.toPath());
	}

	/** Escribe el libro en la carpeta temporal y lo convierte. */
	private ResultadoCargueExcel convertir(HSSFWorkbook libro, String nombre, PreRegistro preRegistro) throws Exception {
		File xls = new File(carpeta.getRoot(), nombre + ".xls");
		try (FileOutputStream salida = new FileOutputStream(xls)) {
			libro.write(salida);
		}
		try (Connection conexion = Conexion.getConexion()) {
			return new EstructuraArchivoExcel(preRegistro, conexion).generarArchivo(xls.getPath());
		}
	}

	private static TipoRegistro tipoRegistro(int id) {
		return ConfiguracionesHelper.getMapaTiposRegistro().get(id);
	}
}
