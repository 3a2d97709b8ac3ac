package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.validador.pensionado.Pensionado;
import net.dordelix.validaciones.validador.pensionado.ValidadorCotizacionPensionado;
import net.dordelix.validaciones.validador.pensionado.ValidadorEncabezadoPensionado;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Líneas de pensionados con un valor errado validadas con Pensionado.validar y las validaciones de
 * la base para la llave "14P" (tipo de pensión 14, planilla P sin tipo de archivo), o con la
 * validación que la base no configura para esa llave.
 */
public class PensionadoLineaErradaTest {

	private static final String ENCABEZADO = "0100001BOGUI SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
	// IBC y mesada 1.200.000, pensión 0.16 (192.000) y salud 0.12 (144.000): sin errores.
	private static final String DETALLE = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";

	private LineaRegistroTipo1Pensionado encabezado;

	@Before
	public void setUp() {
		new ConfiguracionesHelper(Conexion.getConexion()).llenarConfiguraciones();
		encabezado = new LineaRegistroTipo1Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(12), ENCABEZADO, 1);
		encabezado.setRegistroAportante(new RegistroAportante());
	}

	private LineaRegistroTipo2Pensionado detalle(int indice) {
		return new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(13), DETALLE, indice);
	}

	private static List<CodigoError> codigos(Pensionado pensionado) {
		return pensionado.getListaErrores().stream().map(ErrorTO::getError).collect(Collectors.toList());
	}

	@Test
	public void cotizacionSaludQueNoCuadra() {
		LineaRegistroTipo2Pensionado linea = detalle(2);
		linea.setCotizacionObligatoriaEps(150000);
		Pensionado pensionado = new Pensionado();
		pensionado.validar(encabezado, linea);
		Assert.assertThat(codigos(pensionado), CoreMatchers.is(Arrays.asList(CodigoError.COTIZACION_SALUD_4)));
		ErrorTO error = pensionado.getListaErrores().get(0);
		Assert.assertThat(error.getIdCampo(), CoreMatchers.is("13-49"));
		Assert.assertThat(error.getLstValoresEsperados(), CoreMatchers.is(Arrays.asList("144000")));
	}

	/**
	 * Un departamento no numérico hace fallar validarMunicipio; las validaciones siguientes corren
	 * igual y la cotización de salud errada se reporta.
	 */
	@Test
	public void validacionQueFallaNoOcultaLasSiguientes() {
		LineaRegistroTipo2Pensionado linea = detalle(2);
		linea.setDepartamento("AB");
		linea.setCotizacionObligatoriaEps(150000);
		Pensionado pensionado = new Pensionado();
		pensionado.validar(encabezado, linea);
		Assert.assertThat(codigos(pensionado), CoreMatchers.hasItems(CodigoError.PEN_DEPARTAMENTO_1,
				CodigoError.ERROR_PROCESANDO_ARCHIVO, CodigoError.COTIZACION_SALUD_4));
	}

	/**
	 * Repetido es el mismo pensionado (documento) con el mismo tipo de pensión, no otro pensionado
	 * con ese tipo de pensión.
	 */
	@Test
	public void pensionadoRepetido() {
		LineaRegistroTipo2Pensionado linea = detalle(2);
		LineaRegistroTipo2Pensionado otro = detalle(3);
		otro.setConsecutivo(5);
		otro.setNumeroDocumento("51999888");
		Pensionado pensionado = new Pensionado();
		pensionado.validar(encabezado, linea, Arrays.asList(linea, otro));
		Assert.assertThat(codigos(pensionado).contains(CodigoError.PEN_PENSIONADO_REPETIDO), CoreMatchers.is(false));

		otro.setNumeroDocumento(linea.getNumeroDocumento());
		pensionado.validar(encabezado, linea, Arrays.asList(linea, otro));
		Assert.assertThat(codigos(pensionado), CoreMatchers.is(Arrays.asList(CodigoError.PEN_PENSIONADO_REPETIDO)));
	}

	/**
	 * IBC y mesada de 15.000.000 (20,3 SMLMV de 2017): la subcuenta de subsistencia del archivo del
	 * Ministerio suma el 1,5 % del IBC (más de 20 SMLMV, no la fila de 19 a 20) y el 2 % de la mesada.
	 */
	@Test
	public void subsistenciaMinpsSobre20Smlmv() {
		LineaRegistroTipo2Pensionado linea = detalle(2);
		linea.setIbc(15000000L);
		linea.setMesadaPensional(15000000L);
		linea.setAportesFSPsubsistencia(525000L);
		Pensionado pensionado = new Pensionado();
		pensionado.setLineaTipoRegistro1(encabezado);
		pensionado.setLineaTipoRegistro2(linea);
		new ValidadorCotizacionPensionado().validarFSPSubcuentaSubsistenciaMinps(pensionado);
		Assert.assertThat(codigos(pensionado), CoreMatchers.is(Arrays.<CodigoError>asList()));
	}

	/**
	 * Planilla L sin validación del FSP: un aporte de mesada superior a 10 SMLMV sin días del FSP se
	 * reporta en los días del FSP.
	 */
	@Test
	public void aporteSuperior10SmlmvSinDiasFspPlanillaL() {
		encabezado.setTipoPlanilla("L");
		LineaRegistroTipo2Pensionado linea = detalle(2);
		linea.setMesadaPensional(8000000L);
		linea.setAportesFSPsubsistenciaSuperior10SMLV(80000L);
		Pensionado pensionado = new Pensionado();
		pensionado.setLineaTipoRegistro1(encabezado);
		pensionado.setLineaTipoRegistro2(linea);
		new ValidadorCotizacionPensionado().validarFSPSubcuentaSubsistenciaMayor10SMLVPlanillaL(pensionado);
		Assert.assertThat(codigos(pensionado), CoreMatchers.is(Arrays.asList(CodigoError.PEN_DIAS_FSP_2)));
		ErrorTO error = pensionado.getListaErrores().get(0);
		Assert.assertThat(error.getIdCampo(), CoreMatchers.is("13-36"));
		Assert.assertThat(error.getValorEncontrado(), CoreMatchers.is("0"));
	}

	/**
	 * Las diferencias con el registro del aportante se reportan en los campos del encabezado de
	 * pensionados, y las clases posibles para la naturaleza son cada una un valor esperado.
	 */
	@Test
	public void encabezadoFrenteAlRegistroDelAportante() throws Exception {
		RegistroAportante registro = encabezado.getRegistroAportante();
		registro.setTipoIdentificacion("NI");
		registro.setNumeroIdentificacion("900111222");
		registro.setCorreo("");
		registro.setFax("");
		registro.setTelefono("");
		registro.setNombreSucursal("");
		registro.setTipoAportante(3);
		registro.setTipoEntidad(1);
		registro.setClase('I');
		encabezado.setCorreo("");
		encabezado.setFax("");
		encabezado.setTelefono("");
		encabezado.setClasePagadorPension('I');
		Pensionado pensionado = new Pensionado();
		pensionado.setLineaTipoRegistro1(encabezado);
		ValidadorEncabezadoPensionado validador = new ValidadorEncabezadoPensionado();
		validador.validarInformacionAportante(pensionado);
		Assert.assertThat(pensionado.getListaErroresEncabezado().stream().map(ErrorTO::getIdCampo).collect(Collectors.toList()),
				CoreMatchers.is(Arrays.asList("12-5")));

		pensionado = new Pensionado();
		pensionado.setLineaTipoRegistro1(encabezado);
		validador.validarClaseAportanteNaturaleza(pensionado);
		ErrorTO error = pensionado.getListaErroresEncabezado().get(0);
		Assert.assertThat(error.getError(), CoreMatchers.is(CodigoError.CLASE_APORTANTE_1));
		Assert.assertThat(error.getLstValoresEsperados(), CoreMatchers.is(Arrays.asList("A", "B")));
	}
}
