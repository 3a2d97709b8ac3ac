package net.dordelix.archivoExcel.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Calendar;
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
 * Convierte libros .xls construidos aquí con las estructuras ALL y NA de 09_excel.sql y lee el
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

	@Test
	public void unLibroDeCorreccionCombinaLaUltimaPlanillaPagada() throws Exception {
		// D7 = 1: la base de pensión del libro se suma a la pagada. El primer cotizante trae su AFP y
		// su base; del segundo sólo el documento, así que todo sale de la planilla pagada. Una fila en
		// blanco los separa.
		HSSFWorkbook libro = libro(1d);
		HSSFSheet hoja = libro.getSheetAt(0);
		fila(hoja, 12, "CC", 79000201d, 1d, null, null, null, null, null, "230301", null, null, 30d, null, null, null,
				null, 300000d, null, null, null, 0.16);
		fila(hoja, 14, "CC", 79000202d, 1d);

		List<String> lineas = generar(libro, "correccion", preRegistro("900500600"), 1);

		assertEquals(5, lineas.size());
		LineaRegistroTipo1 encabezado = new LineaRegistroTipo1(tipoRegistro(1), lineas.get(0), 0);
		assertEquals("N", encabezado.getTipoPlanilla());
		assertEquals("9000000601", encabezado.getNumeroPlanillaAsociada());
		assertEquals("2019-04-10", encabezado.getFechaPagoPlanillaAsociada());
		assertEquals(2, encabezado.getNumeroEmpleados());

		// Por cotizante, su línea pagada (A) y luego la corregida (C).
		String[] esperadas = { "CC79000201A", "CC79000201C", "CC79000202A", "CC79000202C" };
		LineaRegistroTipo2[] detalle = new LineaRegistroTipo2[4];
		for (int i = 0; i < 4; i++) {
			detalle[i] = new LineaRegistroTipo2(tipoRegistro(2), lineas.get(i + 1), i + 1);
			assertEquals(i + 1, detalle[i].getConsecutivo());
			assertEquals(esperadas[i], detalle[i].getTipoDocumento() + detalle[i].getNumeroDocumento()
					+ detalle[i].getCorrecciones());
		}
		assertEquals("ROJAS PEDRO", detalle[0].getPrimerApellido() + " " + detalle[0].getPrimerNombre());
		assertEquals(1200000, detalle[0].getIbcAfp());
		assertEquals(1500000, detalle[1].getIbcAfp());
		assertEquals("ROJAS PEDRO", detalle[1].getPrimerApellido() + " " + detalle[1].getPrimerNombre());
		assertEquals("EPS005", detalle[1].getEps());
		assertEquals(1200000, detalle[1].getIbcEps());
		assertEquals("25-14 EPS008 CCF06", detalle[3].getAfp() + " " + detalle[3].getEps() + " " + detalle[3].getCcf());
		assertEquals(900000, detalle[3].getIbcAfp());
		assertEquals(144000, detalle[3].getCotizacionObligatoriaAfp());
		assertEquals(0.00522, detalle[3].getTarifaArp(), 0);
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
		File xls = new File(carpeta.getRoot(), nombre + ".xls");
		try (FileOutputStream salida = new FileOutputStream(xls)) {
			libro.write(salida);
		}
		ResultadoCargueExcel resultado;
		try (Connection conexion = Conexion.getConexion()) {
			resultado = new EstructuraArchivoExcel(preRegistro, conexion).generarArchivo(xls.getPath());
		}
		File txt = new File(carpeta.getRoot(), nombre + ".txt");
		assertEquals(txt.getPath(), resultado.getResultado());
		assertEquals(tipoArchivoN, resultado.getTipoArchivoExcelN());
		return Files.readAllLines(txt.toPath());
	}

	private static TipoRegistro tipoRegistro(int id) {
		return ConfiguracionesHelper.getMapaTiposRegistro().get(id);
	}
}
